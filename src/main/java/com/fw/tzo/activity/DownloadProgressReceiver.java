/*
 * Mirrors download-progress broadcasts on FwAdDetailActivity's progress bar by reaching into that
 * activity's package-visible fields. When progress equals the total, it hides the bar and the
 * high-speed button and shows an install button. That button's click listener receives this
 * receiver, together with the file given at construction.
 */
package com.fw.tzo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fw.tzo.common.Keys;

import java.io.File;

public class DownloadProgressReceiver extends BroadcastReceiver {

	final FwAdDetailActivity activity;

	File file;

	public DownloadProgressReceiver(
			FwAdDetailActivity fwAdDetailActivity, File file) {
		this.activity = fwAdDetailActivity;
		this.file = file;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Update the progress bar only for this ad's download
		Bundle intentBundle = intent.getExtras();
		long progress = intentBundle
				.getLong(Keys.DOWNLOAD_PROGRESS);
		long max = intentBundle
				.getLong(Keys.DOWNLOAD_TOTAL);
		int adid = intentBundle.getInt("adid");
		int type = intentBundle.getInt(Keys.AD_TYPE);
		// Broadcasts for another ad id or another channel are ignored, so both the ad id and the
		// ad type must match this activity.
		if(adid!=activity.adInfo.getAdId()||type!=activity.channel)
			return;
		activity.progressBar.setMax((int) max);
		activity.progressBar.setProgress((int) progress);
		if (progress == max) {
			activity.progressBar.setVisibility(View.GONE);
			activity.actionButton.setVisibility(View.VISIBLE);
			activity.highSpeedButton.setVisibility(View.GONE);
			activity.actionButton.setText("安装");
			activity.actionButton
					.setOnClickListener(new DownloadProgressClickListener(this));

		}
	}
	
}
