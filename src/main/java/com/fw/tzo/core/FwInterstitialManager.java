/*
 * Static interstitial API: init sets up InterstitialBusiness, and show stores the context in a
 * static field, then runs a load task on the shared TaskExecutor with a Handler from the calling
 * thread, with or without a listener. show must therefore run on a thread with a Looper.
 */
package com.fw.tzo.core;

import android.content.Context;
import android.os.Handler;

import com.fw.tzo.adload.task.TaskExecutor;

public class FwInterstitialManager {

	/**
	 * Last context passed to show; each call replaces it, and the load tasks are built without it.
	 */
	static Context appContext;

	public static void init(Context appContext, String fwCustomizedAppId) {
		InterstitialBusiness.getInstance().init(appContext, fwCustomizedAppId);
	}

	public static void show(Context appContext) {
		FwInterstitialManager.appContext = appContext;
		// The Handler binds to the calling thread so the task can post its results back to it.
		final Handler mHandler = new Handler();
		TaskExecutor.getInstance().execute(new InterstitialLoadTask(mHandler));
	}

	public static void show(Context appContext, final FwInterstitialListener listener) {
		FwInterstitialManager.appContext = appContext;
		final Handler mHandler = new Handler();
		TaskExecutor.getInstance().execute(new InterstitialLoadWithListenerTask(mHandler, listener));
	}

	

}
