// Stand-in: part of a plain stand-in for the Adwo ad SDK (an ad service that no registry serves);
// the settings EmbedAdView reads and writes.
package com.elrivo.adwoad;

import android.content.Context;

import java.io.File;

public class AdConfig {
	static String appKey;
	static boolean testMode;
	static String keyInfo;
	static String deviceInfo;
	static String cacheDir;
	static String resourceDir;
	static int screenWidth, screenHeight, adWidth = 320, adHeight = 50;
	static float density = 1;
	static String adInfo;
	static boolean checkNetwork = true;
	/** 0: the ad page is shown from its URL; otherwise a .zip ad is unpacked under resourceDir. */
	static int resourceMode = 0;
	static long lastRequestTime;

	static void setAppKey(String key) {
		appKey = key;
	}

	static void setTestMode(boolean test) {
		testMode = test;
	}

	static void init(Context context) {
		cacheDir = context.getCacheDir() + File.separator + "adwo" + File.separator;
		resourceDir = cacheDir + "res" + File.separator;
	}

	/** A request less than 20 seconds after the last one is refused. */
	static boolean isRequestTooFrequent() {
		return lastRequestTime != 0 && System.currentTimeMillis() - lastRequestTime < 20000;
	}
}
