// Stand-in: part of a plain stand-in for the Adwo ad SDK (an ad service that no registry serves);
// records the activity's orientation on the ad view.
package com.elrivo.adwoad;

import android.app.Activity;

class OrientationTask implements Runnable {
	private final EmbedAdView adView;
	private final Activity activity;

	OrientationTask(EmbedAdView adView, Activity activity) {
		this.adView = adView;
		this.activity = activity;
	}

	public void run() {
		adView.ORIENTATION = activity.getResources().getConfiguration().orientation;
	}
}
