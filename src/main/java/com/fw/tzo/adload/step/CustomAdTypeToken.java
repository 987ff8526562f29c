package com.fw.tzo.adload.step;

import com.google.gson.reflect.TypeToken;
import com.fw.tzo.model.bean.CustomAdInfo;
import com.fw.tzo.model.node.RootNode;

class CustomAdTypeToken extends TypeToken<RootNode<CustomAdInfo>>{ 
	final JsonParseHandler owner;
	
	CustomAdTypeToken(JsonParseHandler owner) {
		super();
		this.owner = owner;
	}
}
