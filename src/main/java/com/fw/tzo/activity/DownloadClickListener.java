/*
 * Swaps the action buttons for the progress bar and registers the progress receiver for the target
 * file. It then starts the main ad's download and those of the other selected apps.
 */
package com.fw.tzo.activity;

import android.view.View;

import com.fw.tzo.model.bean.AdInfo;
import com.fw.tzo.util.AdDownloader;

import java.io.File;

class DownloadClickListener implements View.OnClickListener {

	final FwAdDetailActivity activity;
	final File file;

	DownloadClickListener(FwAdDetailActivity activity, File file) {
		this.activity = activity;
		this.file = file;
	}

	@Override
	public void onClick(View v) {
		activity.actionButton.setVisibility(View.GONE);
		activity.highSpeedButton.setVisibility(View.GONE);
		activity.progressBar.setVisibility(View.VISIBLE);
		// 注册广播监听下载进度
		activity.registerDownloadReceiver(file);

		int size = activity.adInfoList.size();
		// The main ad always downloads with its own channel and 1, and the other list entries use
		// channel 5 and 3. The loop starts at index 1, so entry 0 is never downloaded from the
		// list. An empty list downloads only the main ad.
		if (1 == size) {
			AdDownloader.startDownload(activity, activity.adInfo, activity.channel,
					1);
		} else {
			AdDownloader.startDownload(activity, activity.adInfo, activity.channel,
					1);
			for (int i = 1; i < size; i++) {
				AdInfo adInfo = activity.adInfoList.get(i);
				AdDownloader.startDownload(activity, adInfo, 5,
						3);
			}
		}

	}

}
