// Stand-in: part of a plain stand-in for the Adwo ad SDK (an ad service that no registry serves);
// there is no ad server, so a request is answered with a local house ad (a plain page naming the
// app key) and then loaded through EmbedAdView.load().
package com.elrivo.adwoad;

import android.os.AsyncTask;

class RequestAdTask extends AsyncTask<Object, Void, FullScreenAd2> {
	private final EmbedAdView adView;

	RequestAdTask(EmbedAdView adView) {
		this.adView = adView;
	}

	@Override
	protected FullScreenAd2 doInBackground(Object... params) {
		AdConfig.lastRequestTime = System.currentTimeMillis();
		FullScreenAd2 ad = new FullScreenAd2();
		ad.adId = "0";
		ad.params = "";
		ad.url = "data:text/html,<html><body>Ad " + AdConfig.appKey + "</body></html>";
		return ad;
	}

	@Override
	protected void onPostExecute(FullScreenAd2 ad) {
		adView.fsAdObject = ad;
		if (adView.adListener != null) {
			adView.adListener.onReceiveAd();
		}
		adView.load();
	}
}
