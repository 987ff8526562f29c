package com.fw.tzo.adload.step;

import com.fw.tzo.model.BusinessDataContext;
import com.fw.tzo.model.bean.AdInfo;
import com.fw.tzo.model.node.RootNode;
import com.fw.tzo.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;

/**
 * 将发送的请求转换成JSON，将服务器返回的JSON按广告类型解析成RootNode
 */
public class JsonParseHandler<T extends AdInfo> implements PostHandler<BusinessDataContext<T>>,
		ContextConsumer<BusinessDataContext<T>> {

	private final Gson gson = new Gson();

	/**
	 * Maps the ad type to the generic response type Gson needs. An unknown type parses as a raw
	 * RootNode, without the ad subclass.
	 */
	private Type typeOf(int adType) {
		switch (adType) {
		case 1:
			return new PushAdTypeToken(this).getType();
		case 2:
			return new BannerAdTypeToken(this).getType();
		case 3:
			return new TableplaqueAdTypeToken(this).getType();
		case 4:
			return new CreditsWallAdTypeToken(this).getType();
		case 5:
			return new AppWallAdTypeToken(this).getType();
		case 6:
			return new FullScreenAdTypeToken(this).getType();
		case 7:
			return new CustomAdTypeToken(this).getType();
		default:
			return RootNode.class;
		}
	}

	@Override
	public void onLoad(BusinessDataContext<T> context) {
		if (context.isInterrupt() || context.isHasCache()) {
			return;
		}
		try {
			// UTF-8 is always supported on Java, so this catch is never reached in practice.
			context.setRequestByteData(gson.toJson(context.getRequestData()).getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			Logger.logError(e);
		}
	}

	@Override
	public void process(BusinessDataContext<T> context) {
		if (context.isInterrupt() || context.isHasCache() || context.getResponseByteData() == null) {
			return;
		}
		try {
			// A JsonParseException leaves the response data as it was, so adList finds no ads in a
			// fresh context.
			RootNode<T> root = gson.fromJson(new String(context.getResponseByteData(), "UTF-8"),
					typeOf(context.getAdType()));
			context.setResponseData(root);
		} catch (UnsupportedEncodingException e) {
			Logger.logError(e);
		} catch (JsonParseException e) {
			Logger.logError(e);
		}
	}
}
