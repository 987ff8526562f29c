/*
 * Passes each click to the activity's startDownloadService, with that activity as the context and
 * its adInfo read at click time.
 */
package com.fw.tzo.activity;

import android.view.View;

class AdClickListener implements View.OnClickListener {
	final MA activity;

	AdClickListener(MA activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.startDownloadService(activity, activity.adInfo);
	}

}
