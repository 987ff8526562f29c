// Stand-in: part of a plain stand-in for the Adwo ad SDK (an ad service that no registry serves);
// shows the ad view on the UI thread.
package com.elrivo.adwoad;

import android.app.Activity;
import android.view.View;

class DisplayAdTask implements Runnable {
	private final EmbedAdView adView;

	DisplayAdTask(EmbedAdView adView, Activity activity) {
		this.adView = adView;
	}

	public void run() {
		adView.setVisibility(View.VISIBLE);
	}
}
