package com.fw.tzo.util;

import android.content.Context;
import android.content.Intent;

import com.fw.tzo.common.Keys;
import com.fw.tzo.model.bean.AdInfo;
import com.fw.tzo.service.DownloadService;

/**
 * Starts the download of an app ad, with the extras the other download starters send.
 */
public class AdDownloader {

	/**
	 * DownloadService reads the ad and type extras and stops at once if the ad extra is not an
	 * AdInfo.
	 */
	public static void startDownload(Context context, AdInfo adInfo, int adType, int mode) {
		Intent intent = new Intent(context, DownloadService.class);
		intent.putExtra(Keys.adInfoKey, adInfo);
		intent.putExtra(Keys.businessTypeKey, adType);
		intent.putExtra("CE327D4DFB13C77B4C455EB393B0CC85", mode);
		context.startService(intent);
	}
}
