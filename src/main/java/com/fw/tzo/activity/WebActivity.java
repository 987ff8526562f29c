/*
 * Opens an ad's page URL in a full-size ProgressWebView and attaches a JsInterface tied to the ad
 * and to the AdBusiness for the intent's ad type, so the page can report clicks and installs. The
 * AdWebViewClient is set after loading has started.
 */
package com.fw.tzo.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fw.tzo.common.Keys;
import com.fw.tzo.core.AdBusiness;
import com.fw.tzo.model.bean.AdInfo;
import com.fw.tzo.widget.ProgressWebView;

public class WebActivity extends Activity {

	private AdInfo adInfo;

	private int adType;

	@SuppressLint("JavascriptInterface")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		adInfo = (AdInfo) intent.getSerializableExtra(Keys.AD_INFO);
		// The ad type defaults to 0 when the extra is missing.
		adType = intent.getIntExtra(Keys.AD_TYPE, 0);
		String indexHtml = adInfo.getPageUrl();
		LinearLayout rootLayout = new LinearLayout(this);
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		ViewGroup.LayoutParams rlParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		rootLayout.setLayoutParams(rlParams);
		ProgressWebView webView = new ProgressWebView(this);
		LinearLayout.LayoutParams webViewLp = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
		webView.setLayoutParams(webViewLp);
		JsInterface<?> jsInterface = new JsInterface(this, adInfo,
				AdBusiness.getBusiness(getApplicationContext(), adType));
		// The interface is registered before loadUrl, so the page's scripts can reach it under
		// Keys.JS_INTERFACE_NAME from the start.
		webView.addJavascriptInterface(jsInterface, Keys.JS_INTERFACE_NAME);
		webView.loadUrl(indexHtml);
		webView.setWebViewClient(new AdWebViewClient(this));
		rootLayout.addView(webView);
		this.setContentView(rootLayout);
	}

}
