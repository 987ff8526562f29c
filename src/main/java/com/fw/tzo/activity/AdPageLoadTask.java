package com.fw.tzo.activity;

import android.os.AsyncTask;

import com.fw.tzo.core.AppWallBusiness;
import com.fw.tzo.model.bean.AppWallAdInfo;

import java.util.List;

/**
 * This is the background task that loads a page of ads into the adapter.
 * When no ads come back, the list footer is removed.
 */
class AdPageLoadTask extends AsyncTask<Void, Void, List<AppWallAdInfo>> {

	final FwWallAdListActivity activity;
	final int start;

	AdPageLoadTask(FwWallAdListActivity activity, int start) {
		super();
		this.activity = activity;
		this.start = start;
	}

	@Override
	protected List<AppWallAdInfo> doInBackground(Void... params) {
		// Runs off the main thread with the start offset given at construction.
		return AppWallBusiness.getInstance().loadAds(start);
	}

	protected void showPage(List<AppWallAdInfo> ads) {
		if (ads != null && !ads.isEmpty()) {
			activity.adapter.addAds(ads);
		} else {
			// A null or empty page ends paging: the footer is removed and the adapter is left
			// unchanged.
			activity.listView.removeFooterView(activity.footerView);
		}
		
		// AsyncTask's default onPostExecute does nothing.
		super.onPostExecute(ads);
	}

	@Override
	protected void onPostExecute(List<AppWallAdInfo> ads) {
		showPage(ads);
	}
}
