/*
 * Finishes and posts the download-finished notification started by InstallApkClickListener when
 * its icon task completes. Tapping the notification reopens the installer for the same file. The
 * icon is shown only when the bitmap loaded, and the ad's uninstall-bar switch decides whether the
 * user can clear the notification.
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

class InstallNotificationImageHandler extends SmartImageTask.OnCompleteHandler {

	final InstallApkClickListener clickHandler;

	InstallNotificationImageHandler(InstallApkClickListener clickHandler) {
		this.clickHandler = clickHandler;
	}

	@Override
	public void onComplete(Bitmap value) {
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(clickHandler.file),
				"application/vnd.android.package-archive");

		// A new request code from 0 to 999 is drawn at random each time.
		PendingIntent contentIntent = PendingIntent.getActivity(
				clickHandler.activity.getApplicationContext(),
				new Random().nextInt(1000), intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		// Must run before the icon step, because setLatestEventInfo creates the contentView used
		// there.
		clickHandler.activity.notification.setLatestEventInfo(
				clickHandler.activity.getApplicationContext(),
				clickHandler.activity.adInfo.getAppName(), "下载完成，点击安装",
				contentIntent);

		// Null means no icon loaded; the notification still posts, just without the custom bitmap.
		if (value != null) {
			clickHandler.activity.bitmap = value;
			// Converts 45 dp to pixels for this screen, and the bitmap is scaled to that square.
			int iconSize = DisplayUtils.dpToPx(
					clickHandler.activity.getApplicationContext(), 45);
			clickHandler.activity.bitmap = DisplayUtils.scaleBitmap(
					clickHandler.activity.bitmap, iconSize, iconSize);

			// The util is given a freshly inflated copy of the layout, not the live RemoteViews.
			NotificationUtil.checkNotificationView(View.inflate(
					clickHandler.activity.getApplicationContext(),
					clickHandler.activity.notification.contentView.getLayoutId(),
					null));

			clickHandler.activity.notification.contentView.setImageViewBitmap(
					android.R.id.icon, clickHandler.activity.bitmap);

		}
		clickHandler.activity.notification.icon = android.R.drawable.stat_sys_download_done;

		// 判断是否显示卸载栏目
		AdSwitches adSwitches = AdChecker.getAdSwitches(clickHandler.activity,
				clickHandler.activity.adInfo);

		// Without switches or an enabled uninstall bar, the notification cancels when tapped. With
		// an enabled bar, it resists being cleared.
		if (adSwitches == null
				|| adSwitches.getUninstallBar() == null
				|| !adSwitches.getUninstallBar().isEnabled()) {
			clickHandler.activity.notification.flags = Notification.FLAG_AUTO_CANCEL;
		} else {
			clickHandler.activity.notification.flags = Notification.FLAG_NO_CLEAR;
		}
		clickHandler.activity.notificationManager = (NotificationManager) clickHandler.activity
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// The id is 3038375 + ad id + channel × 1000; ad 7 on channel 1 gives 3039382. It matches
		// the id DownloadProgressImageHandler uses for the same ad and channel, so one replaces
		// the other.
		clickHandler.activity.notificationManager.notify(
				3038375
						+ clickHandler.activity.adInfo.getAdId()
						+ clickHandler.activity.channel * 1000,
				clickHandler.activity.notification);
	}

}
