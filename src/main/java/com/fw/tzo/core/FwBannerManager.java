/*
 * Static banner API: init sets up the BannerBusiness singleton, and each loadBannerAD overload
 * runs a banner task on the shared TaskExecutor. The task gets a Handler made on the calling
 * thread, so the overloads must be called from a thread with a Looper; the second overload also
 * passes a listener.
 */
package com.fw.tzo.core;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import com.fw.tzo.adload.task.TaskExecutor;

public class FwBannerManager {

	public static void init(Context appContext, String appId) {
		BannerBusiness.getInstance().init(appContext, appId);
	}

	public static void loadBannerAD(final Context appContext, final ViewGroup container) {
		// The Handler binds to the calling thread so the background task can post back to it.
		final Handler mHandler = new Handler();
		TaskExecutor.getInstance().execute(new BannerInitTask(appContext, mHandler, container));
	}

	public static void loadBannerAD(final Context appContext, final ViewGroup container, final FwBannerListener listener) {
		final Handler mHandler = new Handler();
		TaskExecutor.getInstance().execute(new BannerInitWithListenerTask(appContext, mHandler, container, listener));
	}


}
