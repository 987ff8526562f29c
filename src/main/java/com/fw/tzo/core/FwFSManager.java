/*
 * Static full-screen API over FullScreenBusiness: init, splash display and full-screen display,
 * plus the two style codes FullScreenView checks to choose countdown or close-button behavior.
 */
package com.fw.tzo.core;

import android.app.Activity;
import android.content.Context;

public class FwFSManager {

	/**
	 * Style codes passed to loadAdSplashStyle; FullScreenView.showImage compares its style with
	 * them.
	 */
	public static final int COUNTDOWN_STYLE = 288;
	public static final int BUTTON_STYLE = 289;

	public static void init(Context appContext, String appId) {
		FullScreenBusiness.getInstance().init(appContext, appId);
	}

	public static void loadAdSplashStyle(final Activity activity, final int style,
			final FwSplashAdListener fwSplashAdListener, final long timeOutMillis) {
		FullScreenBusiness.getInstance().showSplash(activity, fwSplashAdListener, style, timeOutMillis);
	}

	public static void showFullScreenAd(Context context, int isLocal) {
		FullScreenBusiness.getInstance().showFullScreenAd(context, isLocal);
	}

}
