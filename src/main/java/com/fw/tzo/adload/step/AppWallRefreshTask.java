package com.fw.tzo.adload.step;

import com.fw.tzo.adload.LoadCallback;
import com.fw.tzo.model.BusinessDataContext;
import com.fw.tzo.model.node.AdNode;
import com.fw.tzo.model.node.RootNode;

import java.util.List;

class AppWallRefreshTask implements Runnable {

	final List list;
	final AppWallHandler owner;
	final BusinessDataContext context;

	AppWallRefreshTask(AppWallHandler owner, List list,  BusinessDataContext context) {
		this.owner = owner;
		this.list = list;
		this.context = context;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void run() {
		BusinessDataContext newContext = new BusinessDataContext();
		RootNode root = new RootNode();
		AdNode adNode = new AdNode();
		
		adNode.setAdList(list);
		root.setAd(adNode);
		newContext.setResponseData(root);
		
		LoadCallback callback = context.getRequestCallBack();
		callback.onLoaded(newContext);
	}

}
