package com.fw.tzo.model.bean;

/**
 * An interstitial ad (type 3); tablePlaqueImg is a path under the setting's resourcesAddr.
 */
public class TableplaqueAdInfo extends AdInfo {
	private Integer showTime;
	private Integer showStyle;
	private String tablePlaqueImg;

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

	public String getTablePlaqueImg() {
		return tablePlaqueImg;
	}

	public void setTablePlaqueImg(String tablePlaqueImg) {
		this.tablePlaqueImg = tablePlaqueImg;
	}

	/** The image path(s); MA's name for tablePlaqueImg. */
	public String getImageUrls() {
		return getTablePlaqueImg();
	}

	/** Seconds to show; MA's name for showTime. */
	public Integer getShowSeconds() {
		return getShowTime();
	}
}
