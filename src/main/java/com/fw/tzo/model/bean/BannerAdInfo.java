package com.fw.tzo.model.bean;

/**
 * A banner ad (type 2); bannerImg is a path under the setting's resourcesAddr.
 */
public class BannerAdInfo extends AdInfo {
	private Integer showTime;
	private Integer showStyle;
	private String bannerImg;

	public Integer getShowTime() {
		return showTime;
	}

	public void setShowTime(Integer showTime) {
		this.showTime = showTime;
	}

	public Integer getShowStyle() {
		return showStyle;
	}

	public void setShowStyle(Integer showStyle) {
		this.showStyle = showStyle;
	}

	public String getBannerImg() {
		return bannerImg;
	}

	public void setBannerImg(String bannerImg) {
		this.bannerImg = bannerImg;
	}
}
