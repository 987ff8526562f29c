package com.fw.tzo.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The SDK's APK download service. Placeholder until the downloads issue writes it: the ads start
 * it with the ad (Keys.adInfoKey) and its business type (Keys.businessTypeKey), and it downloads
 * nothing yet.
 */
public class DownloadService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
