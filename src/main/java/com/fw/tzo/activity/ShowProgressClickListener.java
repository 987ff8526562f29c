/*
 * Hides both action buttons and shows the progress bar. Unlike DownloadClickListener, it starts no
 * download and registers no receiver.
 */
package com.fw.tzo.activity;

import android.view.View;

class ShowProgressClickListener implements View.OnClickListener {

	final FwAdDetailActivity activity;

	ShowProgressClickListener(FwAdDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.actionButton.setVisibility(View.GONE);
		activity.highSpeedButton.setVisibility(View.GONE);
		activity.progressBar.setVisibility(View.VISIBLE);

	}

}
