package com.fw.tzo.model.bean;

/**
 * A full-screen ad (type 6).
 */
public class FullScreenAdInfo extends AdInfo {
	private Integer showTime;
	private String fullScreenImg;

	public Integer getShowTime() {
		return showTime;
	}

	public void setShowTime(Integer showTime) {
		this.showTime = showTime;
	}

	public String getFullScreenImg() {
		return fullScreenImg;
	}

	public void setFullScreenImg(String fullScreenImg) {
		this.fullScreenImg = fullScreenImg;
	}
}
