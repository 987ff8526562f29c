package com.fw.tzo.activity;

import android.view.View;

/**
 * This is a click listener that finishes the activity when the view is
 * clicked.
 */
class ActivityCloseListener implements View.OnClickListener {
	final FwWallAdListActivity activity;

	ActivityCloseListener(FwWallAdListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Any click on the view this is attached to closes the ad list activity.
		activity.finish();
	}
}
