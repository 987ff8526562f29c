package com.fw.tzo.adload.step;

import com.google.gson.reflect.TypeToken;
import com.fw.tzo.model.bean.TableplaqueAdInfo;
import com.fw.tzo.model.node.RootNode;

/**
 * The subclass lets Gson read the RootNode<TableplaqueAdInfo> type argument at run time.
 */
class TableplaqueAdTypeToken extends TypeToken<RootNode<TableplaqueAdInfo>>{ 
	final JsonParseHandler owner;
	
	TableplaqueAdTypeToken(JsonParseHandler owner) {
		super();
		this.owner = owner;
	}
}
