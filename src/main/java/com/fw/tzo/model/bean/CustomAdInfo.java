package com.fw.tzo.model.bean;

/**
 * A custom ad (type 7).
 */
public class CustomAdInfo extends AdInfo {
	private String diyImg;

	public String getDiyImg() {
		return diyImg;
	}

	public void setDiyImg(String diyImg) {
		this.diyImg = diyImg;
	}
}
