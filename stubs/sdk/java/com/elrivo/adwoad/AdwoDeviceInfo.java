// Stand-in: part of a plain stand-in for the Adwo ad SDK (an ad service that no registry serves);
// the device info sent with a request.
package com.elrivo.adwoad;

import android.content.Context;
import android.os.Build;

class AdwoDeviceInfo {
	static String collect(Context context) {
		return Build.MODEL + "|" + Build.VERSION.SDK_INT;
	}
}
