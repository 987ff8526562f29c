package com.fw.tzo.adload.step;

import com.google.gson.reflect.TypeToken;
import com.fw.tzo.model.bean.FullScreenAdInfo;
import com.fw.tzo.model.node.RootNode;

class FullScreenAdTypeToken extends TypeToken<RootNode<FullScreenAdInfo>>{ 
	final JsonParseHandler owner;
	
	FullScreenAdTypeToken(JsonParseHandler owner) {
		super();
		this.owner = owner;
	}
}
