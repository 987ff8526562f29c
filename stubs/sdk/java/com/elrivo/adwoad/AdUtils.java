// Stand-in: part of a plain stand-in for the Adwo ad SDK (an ad service that no registry serves);
// environment, network and file helpers.
package com.elrivo.adwoad;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;

class AdUtils {
	static boolean isEnvironmentReady(Context context) {
		return context != null && context.checkCallingOrSelfPermission(Manifest.permission.INTERNET)
				== PackageManager.PERMISSION_GRANTED;
	}

	/** 0 when there is no connected network, else the network type plus one. */
	static int getNetworkType(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info == null || !info.isConnected() ? 0 : info.getType() + 1;
	}

	static void deleteFile(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteFile(child);
			}
		}
		file.delete();
	}
}
