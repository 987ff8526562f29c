/*
 * Splash callbacks that finish the given activity when the splash is dismissed or fails to load.
 * Presenting the splash does nothing.
 */
package com.fw.tzo.activity;

import com.fw.tzo.core.FwSplashAdListener;

class SplashCloseListener implements FwSplashAdListener {
	final FwSActivity activity;

	SplashCloseListener(FwSActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSplashPresent() {

	}

	@Override
	public void onSplashDismiss() {
		activity.finish();
	}

	@Override
	public void onSplashLoadFailed() {
		activity.finish();
	}

}
