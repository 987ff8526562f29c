/*
 * Loads the first page of ads, from offset 0, on a background thread. onPreExecute runs on the UI
 * thread first: it shows the loading view and initializes FwAppWallManager with the activity's
 * appWallKey. When the result arrives, the content layout is cleared. A non-empty list is then
 * shown, while a null or empty result shows the load error.
 */
package com.fw.tzo.activity;

import android.os.AsyncTask;

import com.fw.tzo.core.AppWallBusiness;
import com.fw.tzo.core.FwAppWallManager;
import com.fw.tzo.model.bean.AppWallAdInfo;

import java.util.List;

/**
 * This is the background task that loads the first page of ads into the
 * FwWallAdListActivity.
 */
class FirstPageLoadTask extends AsyncTask<Void, Void, List<AppWallAdInfo>> {
	final FwWallAdListActivity activity;

	FirstPageLoadTask(FwWallAdListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected List<AppWallAdInfo> doInBackground(Void... params) {
		return AppWallBusiness.getInstance().loadAds(0);
	}

	protected void showAds(List<AppWallAdInfo> ads) {
		if (ads != null && ads.size() != 0) {
			activity.contentLayout.removeAllViews();
			activity.showAppList(ads);
		} else {
			activity.contentLayout.removeAllViews();
			activity.showLoadError();
		}
		super.onPostExecute(ads);
	}

	@Override
	protected void onPostExecute(List<AppWallAdInfo> ads) {
		showAds(ads);
	}

	@Override
	protected void onPreExecute() {
		activity.showLoadingView();
		// This runs before doInBackground starts, so the manager is initialized with the key
		// before loadAds(0) is called.
		FwAppWallManager.init(activity, activity.appWallKey);
		super.onPreExecute();
	}
}
