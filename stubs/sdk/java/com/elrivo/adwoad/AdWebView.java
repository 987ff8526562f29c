// Stand-in: part of a plain stand-in for the Adwo ad SDK (an ad service that no registry serves);
// the WebView that shows an ad page.
package com.elrivo.adwoad;

import android.content.Context;
import android.webkit.WebView;

class AdWebView extends WebView {
	final FullScreenAd2 ad;

	AdWebView(Context context, FullScreenAd2 ad) {
		super(context);
		this.ad = ad;
	}
}
