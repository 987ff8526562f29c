// Stand-in: part of a plain stand-in for the Adwo ad SDK (an ad service that no registry serves);
// the key info sent with a request: here only the app key and package.
package com.elrivo.adwoad;

import android.content.Context;

class AdwoKey {
	static String getKey(Context context) {
		return AdConfig.appKey + "|" + context.getPackageName();
	}
}
