package com.fw.tzo.activity;

import android.view.View;

class ShowDetailViewClickListener implements View.OnClickListener {

	final FwAdDetailActivity activity;

	ShowDetailViewClickListener(FwAdDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.actionButton.setVisibility(View.GONE);
		activity.highSpeedButton.setVisibility(View.GONE);
		activity.progressBar.setVisibility(View.VISIBLE);

	}

}
