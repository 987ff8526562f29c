package com.fw.tzo.core;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.fw.tzo.activity.FwSActivity;
import com.fw.tzo.adload.LoadCallback;
import com.fw.tzo.model.BusinessDataContext;
import com.fw.tzo.model.bean.FullScreenAdInfo;

import java.util.List;

/**
 * Loads a full-screen ad (type 6) in the background and starts FwSActivity with it, its image URL
 * and no style (the activity's default, the countdown). isLocal is not used.
 */
class ShowFullScreenTask implements Runnable, LoadCallback<FullScreenAdInfo> {
	final FullScreenBusiness business;
	final Handler handler;
	final Context context;

	ShowFullScreenTask(FullScreenBusiness business, Handler handler, Context context, int isLocal) {
		this.business = business;
		this.handler = handler;
		this.context = context;
	}

	@Override
	public void run() {
		business.requestAds(6, handler, this);
	}

	@Override
	public void onLoaded(BusinessDataContext<FullScreenAdInfo> content) {
		List<FullScreenAdInfo> ads = AdBusiness.adList(content);
		// With no ad, no activity is started and no caller is told.
		if (ads.isEmpty()) {
			return;
		}
		FullScreenAdInfo ad = ads.get(0);
		Intent intent = new Intent(context, FwSActivity.class);
		// Built the same way as in FullScreenLoadTask: resource address plus image path.
		intent.putExtra("imageUrl", business.getSetting(context, 6).getResourcesAddr() + ad.getFullScreenImg());
		intent.putExtra("adInfo", ad);
		// Needed because the context need not be an activity, and starting an activity from any
		// other context requires a new task.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
