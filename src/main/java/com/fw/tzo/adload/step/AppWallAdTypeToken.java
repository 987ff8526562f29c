package com.fw.tzo.adload.step;

import com.google.gson.reflect.TypeToken;
import com.fw.tzo.model.bean.AppWallAdInfo;
import com.fw.tzo.model.node.RootNode;

class AppWallAdTypeToken extends TypeToken<RootNode<AppWallAdInfo>>{ 
	final JsonParseHandler owner;
	
	AppWallAdTypeToken(JsonParseHandler owner) {
		super();
		this.owner = owner;
	}
}
