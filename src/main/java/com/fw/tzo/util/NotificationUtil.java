package com.fw.tzo.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.fw.tzo.model.bean.AdInfo;

/**
 * The ad notifications of the detail screen: shown under an id, and cancelled by it.
 */
public class NotificationUtil {

	/** Shows the ad's notification under id; a sticky one stays until it is opened or cancelled. */
	public static void showNotification(Context context, int channel, AdInfo adInfo, int id,
			PendingIntent intent, boolean sticky) {
		// Showing under an id already in use replaces that notification. An ongoing one cannot be
		// swiped away, but opening it still cancels it.
		Notification notification = new Notification.Builder(context)
				.setSmallIcon(android.R.drawable.stat_notify_more).setContentTitle(adInfo.getAppName())
				.setContentText(adInfo.getRecommend()).setContentIntent(intent).setOngoing(sticky)
				.setAutoCancel(true).build();
		manager(context).notify(id, notification);
	}

	public static void cancelNotification(Context context, int id) {
		// An id with no notification is ignored.
		manager(context).cancel(id);
	}

	/** Whether a notification layout has the icon slot the download notifications draw into. */
	public static boolean checkNotificationView(View view) {
		// True only if the icon view is an ImageView.
		return view.findViewById(android.R.id.icon) instanceof ImageView;
	}

	private static NotificationManager manager(Context context) {
		return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}
}
