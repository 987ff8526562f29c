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
	final int page;

	AdPageLoadTask(FwWallAdListActivity activity, int page) {
		super();
		this.activity = activity;
		this.page = page;
	}

	@Override
	protected List<AppWallAdInfo> doInBackground(Void... params) {
		// Runs off the main thread with the page number given at construction.
		return AppWallBusiness.getInstance().loadAds(page);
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
