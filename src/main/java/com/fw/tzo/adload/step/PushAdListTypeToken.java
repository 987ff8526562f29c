package com.fw.tzo.adload.step;

import com.google.gson.reflect.TypeToken;
import com.fw.tzo.model.bean.PushAdInfo;
import com.fw.tzo.model.node.RootNode;

class PushAdListTypeToken extends TypeToken<RootNode<PushAdInfo>>{ 
	final JsonParseHandler owner;
	
	PushAdListTypeToken(JsonParseHandler owner) {
		super();
		this.owner = owner;
	}
}
