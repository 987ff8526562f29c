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

	public List<AppWallAdInfo> loadAds(int min) {
		AdNode adTyepNode = new AdNode<AppWallAdInfo>();
		adTyepNode.setAdType(5);// AppWallAdInfo
		adTyepNode.setCategory(0);
		RootNode<AppWallAdInfo> rootNode = new RootNode<AppWallAdInfo>();
		rootNode.setAd(adTyepNode);
		this.dataContext.setRequestData(rootNode);
		this.dataContext.setUrl(Keys.AD_URL);
		this.dataContext.setAdType(this.getBusinessType());
		this.dataContext.setCount(min);
		if (requester == null) {
			requester = new AdLoader<AppWallAdInfo>();
		}
		return requester.load(this.dataContext);
	}

	public List<AppWallAdInfo> loadFilteredAds(boolean isFilterForType, int id) {
		AdNode adTyepNode2 = new AdNode<AppWallAdInfo>();
		adTyepNode2.setAdType(this.getBusinessType());
		if (isFilterForType)
			adTyepNode2.setCategory(1);
		else
			adTyepNode2.setCategory(0);
		adTyepNode2.setAdId(id);
		RootNode<AppWallAdInfo> rootNode2 = new RootNode<AppWallAdInfo>();
		rootNode2.setAd(adTyepNode2);
		this.dataContext.setRequestData(rootNode2);
		this.dataContext.setUrl(Keys.AD_URL);
		this.dataContext.setAdType(5);
		this.dataContext.setCount(0);
		if (requester == null) {
			requester = new AdLoader<AppWallAdInfo>();
		}
		return requester.load(this.dataContext);
	}

}
