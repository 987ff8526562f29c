package com.fw.tzo.adload.step;

import com.google.gson.reflect.TypeToken;
import com.fw.tzo.model.bean.CreditsWallAdInfo;
import com.fw.tzo.model.node.RootNode;

class CreditsWallAdTypeToken extends TypeToken<RootNode<CreditsWallAdInfo>>{ 
	final JsonParseHandler owner;
	
	CreditsWallAdTypeToken(JsonParseHandler owner) {
		super();
		this.owner = owner;
	}
}
