package com.fw.tzo.core;

import com.fw.tzo.model.bean.TableplaqueAdInfo;

/**
 * The interstitial ads (type 3): their settings and event reports.
 */
public class InterstitialBusiness extends AdBusiness<TableplaqueAdInfo> {

	private static InterstitialBusiness instance = null;

	private InterstitialBusiness() {
	}

	/**
	 * Synchronized so that two threads cannot each create their own instance.
	 */
	public static synchronized InterstitialBusiness getInstance() {
		if (instance == null) {
			instance = new InterstitialBusiness();
		}
		return instance;
	}

	@Override
	public int getBusinessType() {
		// Type 3 is the interstitial type.
		return 3;
	}
}
