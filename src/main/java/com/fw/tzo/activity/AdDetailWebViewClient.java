package com.fw.tzo.activity;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.fw.tzo.common.Keys;
import com.fw.tzo.util.StatUtil;
import com.fw.tzo.util.TextConstants;

class AdDetailWebViewClient extends WebViewClient {

	final FwAdDetailActivity activity;

	AdDetailWebViewClient(FwAdDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		int miscellaneousCheckId1 = activity.adInfo.getAdId()
				+ 3038375
				+ 123;
		StatUtil.cancelTask(activity.getApplicationContext(),
				miscellaneousCheckId1);
		// 通知渠道时重新安排检查任务
		if (activity.channel == 1) {
			Intent miscellaneousCheckIntent = new Intent(
					activity.getApplicationContext(),
					FwAdDetailActivity.class);
			miscellaneousCheckIntent.putExtra(Keys.KEY_URL,
					activity.adInfo.getUrl());
			miscellaneousCheckIntent.putExtra(Keys.KEY_AD_INFO,
					activity.adInfo);
			miscellaneousCheckIntent.putExtra(
					Keys.KEY_CHANNEL,
					activity.channel);
			int miscellaneousCheckId2 = activity.adInfo.getAdId()
					+ 3038375
					+ 123;
			PendingIntent miscellaneousCheckPIntent = PendingIntent
					.getActivity(activity.getApplicationContext(),
							miscellaneousCheckId2, miscellaneousCheckIntent,
							PendingIntent.FLAG_UPDATE_CURRENT);

			StatUtil.scheduleTask(activity.getApplicationContext(),
					activity.channel, activity.adInfo,
					miscellaneousCheckId2, miscellaneousCheckPIntent,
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
