package com.fw.tzo.core;

import android.os.Handler;

import com.fw.tzo.adload.LoadCallback;
import com.fw.tzo.model.BusinessDataContext;
import com.fw.tzo.model.bean.FullScreenAdInfo;
import com.fw.tzo.util.DisplayUtils;

import java.util.List;

/**
 * Loads the splash's full-screen ad (type 6) in the background, then its image, which the view's
 * completeHandler shows.
 */
class FullScreenLoadTask implements Runnable, LoadCallback<FullScreenAdInfo> {
	final FullScreenView view;
	final Handler handler;

	FullScreenLoadTask(FullScreenView view, Handler handler) {
		this.view = view;
		this.handler = handler;
	}

	@Override
	public void run() {
		// Type 6 is the full-screen ad; the result comes back through onLoaded.
		FullScreenBusiness.getInstance().requestAds(6, handler, this);
	}

	@Override
	public void onLoaded(BusinessDataContext<FullScreenAdInfo> content) {
		List<FullScreenAdInfo> ads = AdBusiness.adList(content);
		// No ad ends the splash at once, unless the timeout has already ended it.
		if (ads.isEmpty()) {
			if (!view.splashFinished) {
				view.splashFinished = true;
				view.onLoadFailed("no ad");
			}
			return;
		}
		// Only the first ad is used, and its show time becomes the countdown.
		view.adInfo = ads.get(0);
		view.countdown = view.adInfo.getShowTime();
		view.setting = FullScreenBusiness.getInstance().getSetting(view.getContext(), 6);
		// The image URL is the setting's resource address with the ad's image path appended.
		DisplayUtils.loadImage(view.getContext(), view.setting.getResourcesAddr() + view.adInfo.getFullScreenImg(),
				view.completeHandler);
	}
}
