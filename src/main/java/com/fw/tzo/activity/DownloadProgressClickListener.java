/*
 * Opens the installer for the downloaded file, then builds a download-finished notification and
 * fetches the ad icon on a new thread. DownloadProgressImageHandler fills in and posts the
 * notification once the icon task completes.
 */
package com.fw.tzo.activity;

import android.app.Notification;
import android.content.Intent;
import android.view.View;

import com.fw.tzo.loopj.android.image.SmartImageTask;
import com.fw.tzo.loopj.android.image.WebImage;
import com.fw.tzo.util.IntentFactory;
import com.fw.tzo.util.TimeUtil;

class DownloadProgressClickListener implements View.OnClickListener {

	final DownloadProgressReceiver receiver;

	DownloadProgressClickListener(DownloadProgressReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public void onClick(View v) {
		Intent intent = IntentFactory.createInstallIntent(receiver.file);
		receiver.activity.startActivity(intent);

		// 创建通知
		receiver.activity.notification = new Notification(
				android.R.drawable.stat_sys_download, "下载完成，点击安装",
				TimeUtil.currentTime());
		String iconUrl = receiver.activity.downloadPath
				+ receiver.activity.adInfo.getIcon();
		SmartImageTask task = new SmartImageTask(
				receiver.activity.getApplicationContext(), new WebImage(
						iconUrl));
		task.setOnCompleteHandler(new DownloadProgressImageHandler(
				this));
		new Thread(task).start();
	}

}
