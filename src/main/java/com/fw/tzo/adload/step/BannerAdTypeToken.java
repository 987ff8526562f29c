package com.fw.tzo.adload.step;

import com.google.gson.reflect.TypeToken;
import com.fw.tzo.model.bean.BannerAdInfo;
import com.fw.tzo.model.node.RootNode;

/**
 * Keeps the full type RootNode<BannerAdInfo> at runtime for Gson, which erasure would otherwise
 * reduce to RootNode.
 */
class BannerAdTypeToken extends TypeToken<RootNode<BannerAdInfo>>{ 
	final JsonParseHandler owner;
	
	BannerAdTypeToken(JsonParseHandler owner) {
		super();
		this.owner = owner;
	}
}
