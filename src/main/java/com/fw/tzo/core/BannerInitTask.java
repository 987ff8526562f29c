package com.fw.tzo.core;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

/**
 * Loads the banner into its container in the background (FwBannerManager.loadBannerAD).
 */
class BannerInitTask implements Runnable {

	final Context context;
	final Handler handler;
	final ViewGroup container;

	BannerInitTask(Context context, Handler handler, ViewGroup container) {
		this.context = context;
		this.handler = handler;
		this.container = container;
	}

	@Override
	public void run() {
		// No listener is passed, so this load reports neither success nor failure.
		BannerBusiness.getInstance().loadBanner(context, handler, container, null);
	}
}
