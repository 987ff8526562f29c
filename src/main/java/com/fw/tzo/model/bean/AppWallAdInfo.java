package com.fw.tzo.model.bean;

/**
 * An app wall ad (type 5).
 */
public class AppWallAdInfo extends AdInfo {
	private Integer hasBoundAd;
	private Integer isRecommend;

	public Integer getHasBoundAd() {
		return hasBoundAd;
	}

	public void setHasBoundAd(Integer hasBoundAd) {
		this.hasBoundAd = hasBoundAd;
	}

	public Integer getIsRecommend() {
		return isRecommend;
	}

	public void setIsRecommend(Integer isRecommend) {
		this.isRecommend = isRecommend;
	}
}
