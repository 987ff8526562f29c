/*
 * Exposes two JavaScript-callable methods that report click (code 4) and install (code 7) events
 * for one ad through AdBusiness.sendEventAsync; with a null callback both calls do nothing.
 */
package com.fw.tzo.activity;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.fw.tzo.core.AdBusiness;
import com.fw.tzo.model.bean.AdInfo;

public class JsInterface<T extends AdInfo> {

	private AdInfo adInfo;

	private AdBusiness<T> callback;
	
	private Context context;

	public JsInterface(Context context,AdInfo adInfo, AdBusiness<T> callback) {
		this.adInfo = adInfo;
		this.callback = callback;
		this.context = context;
	}

	@JavascriptInterface
	public void onAdClicked() {
		if (callback != null) {
			callback.sendEventAsync(context,adInfo, 4);
		}
	}

	@JavascriptInterface
	public void onAdInstall() {
		if (callback != null) {
			callback.sendEventAsync(context,adInfo, 7);
		}
	}

}
