package com.fw.tzo.activity;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the links of an ad's page inside the screen's web view.
 */
class AdWebViewClient extends WebViewClient {

	final Activity activity;

	AdWebViewClient(Activity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true stops the system from handling the link; the loadUrl above does the load.
		view.loadUrl(url);
		return true;
	}
}
