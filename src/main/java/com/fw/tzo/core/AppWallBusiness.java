/*
 * Requests app-wall ads through the inherited AdBusiness pipeline: each load builds an AdNode
 * wrapped in a RootNode, writes it together with the URL, ad type 5 and a count into the inherited
 * dataContext, then runs it through a lazily created AdLoader and returns the loaded list.
 * dataContext is one object on this singleton, so every call overwrites the fields the previous
 * call wrote.
 */
package com.fw.tzo.core;

import com.fw.tzo.adload.AdLoader;
import com.fw.tzo.common.Keys;
import com.fw.tzo.model.bean.AppWallAdInfo;
import com.fw.tzo.model.node.AdNode;
import com.fw.tzo.model.node.RootNode;

import java.util.List;

public class AppWallBusiness extends AdBusiness<AppWallAdInfo> {

	private static AppWallBusiness instance = null;
	private List<AppWallAdInfo> bannerAdInfos = null;
	private List<AppWallAdInfo> showingAdInfos = null;

	/**
	 * Created on the first call; later calls return the same instance.
	 */
	public static AppWallBusiness getInstance() {
		if (instance == null) {
			instance = new AppWallBusiness();
		}
		return instance;
	}

	@Override
	public int getBusinessType() {
		return 5;
	}

	/**
	 * min becomes the request count, and category 0 is the same value loadFilteredAds uses when no
	 * type filter is asked for.
	 */
	public List<AppWallAdInfo> loadAds(int min) {
		AdNode<AppWallAdInfo> adNode = new AdNode<AppWallAdInfo>();
		adNode.setAdType(5);// AppWallAdInfo
		adNode.setCategory(0);
		RootNode<AppWallAdInfo> rootNode = new RootNode<AppWallAdInfo>();
		rootNode.setAd(adNode);
		this.dataContext.setRequestData(rootNode);
		this.dataContext.setUrl(Keys.AD_URL);
		this.dataContext.setAdType(this.getBusinessType());
		this.dataContext.setCount(min);
		if (requester == null) {
			requester = new AdLoader<AppWallAdInfo>();
		}
		return requester.load(this.dataContext);
	}

	/**
	 * Filtered request: category 1 when isFilterForType is true and 0 otherwise, plus the given ad
	 * id; the count is always 0.
	 */
	public List<AppWallAdInfo> loadFilteredAds(boolean isFilterForType, int id) {
		AdNode<AppWallAdInfo> adNode = new AdNode<AppWallAdInfo>();
		adNode.setAdType(this.getBusinessType());
		if (isFilterForType)
			adNode.setCategory(1);
		else
			adNode.setCategory(0);
		adNode.setAdId(id);
		RootNode<AppWallAdInfo> rootNode = new RootNode<AppWallAdInfo>();
		rootNode.setAd(adNode);
		this.dataContext.setRequestData(rootNode);
		this.dataContext.setUrl(Keys.AD_URL);
		this.dataContext.setAdType(5);
		this.dataContext.setCount(0);
		if (requester == null) {
			requester = new AdLoader<AppWallAdInfo>();
		}
		return requester.load(this.dataContext);
	}

}
