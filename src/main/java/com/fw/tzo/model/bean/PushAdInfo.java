package com.fw.tzo.model.bean;

/**
 * A push ad (type 1).
 */
public class PushAdInfo extends AdInfo {
	private Integer hasBoundAd;

	public Integer getHasBoundAd() {
		return hasBoundAd;
	}

	public void setHasBoundAd(Integer hasBoundAd) {
		this.hasBoundAd = hasBoundAd;
	}
}
