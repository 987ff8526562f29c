package com.fw.tzo.core;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

/**
 * Loads the banner into its container in the background and tells the listener how it went.
 */
class BannerInitWithListenerTask implements Runnable {

	final Context context;
	final Handler handler;
	final ViewGroup container;
	final FwBannerListener listener;

	BannerInitWithListenerTask(Context context, Handler handler, ViewGroup container, FwBannerListener listener) {
		this.context = context;
		this.handler = handler;
		this.container = container;
		this.listener = listener;
	}

	@Override
	public void run() {
		// BannerLoadCallback also schedules this task for each refresh, so the same listener hears
		// every reload.
		BannerBusiness.getInstance().loadBanner(context, handler, container, listener);
	}
}
