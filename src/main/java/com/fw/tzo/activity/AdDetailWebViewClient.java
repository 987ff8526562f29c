/*
 * Drives the detail activity's WebView. Every link opens in the same view, a load error shows a
 * short toast, and a finished page cancels the ad's notification. For channel 1 that notification
 * is posted again right after the cancel, under the same id, with an intent that reopens this
 * detail activity for the same ad.
 */
package com.fw.tzo.activity;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.fw.tzo.common.Keys;
import com.fw.tzo.util.NotificationUtil;
import com.fw.tzo.util.TextConstants;

class AdDetailWebViewClient extends WebViewClient {

	final FwAdDetailActivity activity;

	AdDetailWebViewClient(FwAdDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loading the URL here and returning true keeps every navigation inside this WebView
		// instead of handing it to another app.
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// The id is the ad id plus two fixed offsets. Ad id 10 gives 10 + 3038375 + 123 = 3038508,
		// the same id used for the repost below, so the repost takes the place of what was
		// cancelled.
		int cancelledId = activity.adInfo.getAdId()
				+ 3038375
				+ 123;
		NotificationUtil.cancelNotification(activity.getApplicationContext(),
				cancelledId);
		// 通知渠道时重新显示通知
		if (activity.channel == 1) {
			Intent notificationIntent = new Intent(
					activity.getApplicationContext(),
					FwAdDetailActivity.class);
			notificationIntent.putExtra(Keys.KEY_URL,
					activity.adInfo.getUrl());
			notificationIntent.putExtra(Keys.KEY_AD_INFO,
					activity.adInfo);
			notificationIntent.putExtra(
					Keys.KEY_CHANNEL,
					activity.channel);
			int notificationId = activity.adInfo.getAdId()
					+ 3038375
					+ 123;
			// The notification id is also the request code, so each ad gets its own PendingIntent.
			// FLAG_UPDATE_CURRENT refreshes the extras of an existing one.
			PendingIntent pendingIntent = PendingIntent
					.getActivity(activity.getApplicationContext(),
							notificationId, notificationIntent,
							PendingIntent.FLAG_UPDATE_CURRENT);

			NotificationUtil.showNotification(activity.getApplicationContext(),
					activity.channel, activity.adInfo,
					notificationId, pendingIntent,
					true);
		}
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		Toast.makeText(activity.getApplicationContext(),
				TextConstants.LOAD_ERROR_TEXT,
				Toast.LENGTH_SHORT).show();
	}

}
