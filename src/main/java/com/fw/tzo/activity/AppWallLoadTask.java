/*
 * Loads the recommended apps for one ad off the main thread and shows them in the detail activity.
 * onPreExecute shows the loading view and initialises the app-wall manager with the source tag
 * before the background fetch. The fetch passes the first parameter, the ad id, to the business
 * layer's filtered loader.
 */
package com.fw.tzo.activity;

import android.os.AsyncTask;

import com.fw.tzo.core.AppWallBusiness;
import com.fw.tzo.core.FwAppWallManager;
import com.fw.tzo.model.bean.AppWallAdInfo;

import java.util.List;

class AppWallLoadTask extends AsyncTask<Integer, Void, List<AppWallAdInfo>> {

	final FwAdDetailActivity activity;

	AppWallLoadTask(FwAdDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	protected List<AppWallAdInfo> doInBackground(Integer... params) {
		return loadAppWalls(params);
	}

	protected List<AppWallAdInfo> loadAppWalls(Integer... params) {
		int adId = params[0];

		return AppWallBusiness.getInstance().loadFilteredAds(
				true, adId);
	}

	@Override
	protected void onPostExecute(List<AppWallAdInfo> result) {
		showAppWalls(result);
	}

	protected void showAppWalls(List<AppWallAdInfo> result) {
		// A null result and an empty one both show the failed view. The container is cleared first
		// in both branches, so no stale rows remain.
		if (result == null || result.size() == 0) {
			// 显示加载失败
			activity.appListContainer.removeAllViews();
			activity.showLoadFailedView();
		} else {
			activity.appListContainer.removeAllViews();
			activity.showMoreApps(result);
		}

		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute() {
		activity.showLoadingView();
		FwAppWallManager.init(activity, activity.sourceTag);
		super.onPreExecute();
	}

}
