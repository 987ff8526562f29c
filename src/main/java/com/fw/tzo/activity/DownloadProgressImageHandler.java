/*
 * Completes the notification begun by DownloadProgressClickListener once the icon load ends. It
 * sets a tap action that opens the installer for the downloaded file and puts the scaled icon into
 * the notification view when an icon loaded. It then picks the clear behaviour from the ad's
 * switches and posts the notification through the system notification manager.
 */
package com.fw.tzo.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.fw.tzo.loopj.android.image.SmartImageTask;
import com.fw.tzo.model.bean.AdSwitches;
import com.fw.tzo.util.AdChecker;
import com.fw.tzo.util.DisplayUtils;
import com.fw.tzo.util.NotificationUtil;

import java.util.Random;

class DownloadProgressImageHandler extends SmartImageTask.OnCompleteHandler {

	final DownloadProgressClickListener parent;

	DownloadProgressImageHandler(DownloadProgressClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onComplete(Bitmap value) {
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(parent.receiver.file),
				"application/vnd.android.package-archive");
		// The request code is a random number from 0 to 999.
		PendingIntent contentIntent = PendingIntent.getActivity(
				parent.receiver.activity.getApplicationContext(),
				new Random().nextInt(1000), intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		// setLatestEventInfo creates the notification's contentView, which the icon step below
		// reads, so it must run first.
		parent.receiver.activity.notification.setLatestEventInfo(
				parent.receiver.activity.getApplicationContext(),
				parent.receiver.activity.adInfo.getAppName(), "下载完成，点击安装",
				contentIntent);

		// With a null bitmap the icon step is skipped and the notification is posted without the
		// custom icon.
		if (value != null) {
			parent.receiver.activity.bitmap = value;
			// Scales the bitmap to a 45 dp square, converted to pixels for the current screen.
			int iconSize = DisplayUtils.dpToPx(
					parent.receiver.activity.getApplicationContext(), 45);
			parent.receiver.activity.bitmap = DisplayUtils.scaleBitmap(
					parent.receiver.activity.bitmap, iconSize, iconSize);

			// The util receives a freshly inflated copy of the notification layout before the icon
			// is set into the real view.
			NotificationUtil.checkNotificationView(View.inflate(
					parent.receiver.activity.getApplicationContext(),
					parent.receiver.activity.notification.contentView.getLayoutId(),
					null));

			parent.receiver.activity.notification.contentView
					.setImageViewBitmap(android.R.id.icon,
							parent.receiver.activity.bitmap);
		}
		parent.receiver.activity.notification.icon = android.R.drawable.stat_sys_download_done;

		// 判断是否显示卸载栏目
		AdSwitches adSwitches = AdChecker.getAdSwitches(parent.receiver.activity,
				parent.receiver.activity.adInfo);

		// Missing switches, a missing uninstall bar or a disabled one give a notification that
		// cancels when tapped. Only an enabled bar makes it one that "clear all" will not remove.
		if (adSwitches == null
				|| adSwitches.getUninstallBar() == null
				|| !adSwitches.getUninstallBar().isEnabled()) {
			parent.receiver.activity.notification.flags = Notification.FLAG_AUTO_CANCEL;
		} else {
			parent.receiver.activity.notification.flags = Notification.FLAG_NO_CLEAR;
		}
		parent.receiver.activity.notificationManager = (NotificationManager) parent.receiver.activity
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// The id is 3038375 plus the ad id plus channel times 1000. Ad 10 on channel 5 gives
		// 3038375 + 10 + 5000 = 3043385, so the same ad on different channels gets separate
		// notifications.
		parent.receiver.activity.notificationManager.notify(
				3038375
						+ parent.receiver.activity.adInfo.getAdId()
						+ parent.receiver.activity.channel * 1000,
				parent.receiver.activity.notification);
	}

}
