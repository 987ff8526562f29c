package com.fw.tzo.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.fw.tzo.model.bean.AdInfo;
import com.fw.tzo.model.bean.AdSwitches;

/**
 * The features an ad turns on on the current network, from its switches for wifi, 3G or 2G:
 * "clickDown,uninstallBar", each 1 (on) or 0 (off).
 */
public class AdChecker {

	public static AdSwitches getAdSwitches(Context context, AdInfo adInfo) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No connectivity service or no active network is treated like wifi.
		NetworkInfo network = cm == null ? null : cm.getActiveNetworkInfo();
		String switches;
		if (network == null || network.getType() != ConnectivityManager.TYPE_MOBILE) {
			switches = adInfo.getWifiSwitches();
		} else if (is2G(network.getSubtype())) {
			switches = adInfo.getG2Switches();
		} else {
			switches = adInfo.getG3Switches();
		}
		// For example "1,0" turns clickDown on and uninstallBar off. A null, empty or short string
		// turns the missing flags off, and spaces around a flag are ignored.
		String[] flags = (switches == null ? "" : switches).split(",");
		AdSwitches result = new AdSwitches();
		result.setClickDown(new AdSwitches.Switch(flags.length > 0 && "1".equals(flags[0].trim())));
		result.setUninstallBar(new AdSwitches.Switch(flags.length > 1 && "1".equals(flags[1].trim())));
		return result;
	}

	/**
	 * Subtypes not listed here, including unknown ones, count as 3G.
	 */
	private static boolean is2G(int subtype) {
		return subtype == TelephonyManager.NETWORK_TYPE_GPRS || subtype == TelephonyManager.NETWORK_TYPE_EDGE
				|| subtype == TelephonyManager.NETWORK_TYPE_CDMA || subtype == TelephonyManager.NETWORK_TYPE_1xRTT
				|| subtype == TelephonyManager.NETWORK_TYPE_IDEN;
	}
}
