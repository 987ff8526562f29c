package com.fw.tzo.model.node;

import com.fw.tzo.model.bean.AdInfo;

import java.util.List;

/**
 * Which ads are asked for (type, category, style, the last ad seen) and the ads that come back.
 */
public class AdNode<T extends AdInfo> {
	private Integer adType;
	private Integer category;
	private Integer adId;
	private Integer showStyle;
	private Integer lastAdId;
	private List<T> adList;

	public Integer getAdType() {
		return adType;
	}

	public void setAdType(Integer adType) {
		this.adType = adType;
	}

	public Integer getCategory() {
		return category;
	}

	public void setCategory(Integer category) {
		this.category = category;
	}

	public void setAdId(Integer adId) {
		this.adId = adId;
	}

	public Integer getShowStyle() {
		return showStyle;
	}

	public void setShowStyle(Integer showStyle) {
		this.showStyle = showStyle;
	}

	public void setLastAdId(Integer lastAdId) {
		this.lastAdId = lastAdId;
	}

	public List<T> getAdList() {
		return adList;
	}

	public void setAdList(List<T> adList) {
		this.adList = adList;
	}
}
