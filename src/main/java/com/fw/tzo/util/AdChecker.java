package com.fw.tzo.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.fw.tzo.model.bean.AdInfo;
import com.fw.tzo.model.bean.AdSwitches;

/**
 * An ad's switches for the current network: wifiSwitches on Wi-Fi, g2Switches on 2G, else
 * g3Switches. Each is "clickDown,uninstallBar" with 1 for on.
 */
public class AdChecker {

	public static AdSwitches getAdSwitches(Context context, AdInfo ad) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		String value = ad.getG3Switches();
		if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI) {
			value = ad.getWifiSwitches();
		} else if (info != null && isG2(info.getSubtype())) {
			value = ad.getG2Switches();
		}
		String[] flags = value == null ? new String[0] : value.split(",");
		AdSwitches switches = new AdSwitches();
		switches.setClickDown(new AdSwitches.Switch(flags.length > 0 && "1".equals(flags[0].trim())));
		switches.setUninstallBar(new AdSwitches.Switch(flags.length > 1 && "1".equals(flags[1].trim())));
		return switches;
	}

	public static AdSwitches getSwitches(Context context, AdInfo ad) {
		return getAdSwitches(context, ad);
	}

	private static boolean isG2(int subtype) {
		return subtype == TelephonyManager.NETWORK_TYPE_GPRS || subtype == TelephonyManager.NETWORK_TYPE_EDGE
				|| subtype == TelephonyManager.NETWORK_TYPE_CDMA || subtype == TelephonyManager.NETWORK_TYPE_1xRTT;
	}
}
