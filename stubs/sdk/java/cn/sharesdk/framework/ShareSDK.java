// Stand-in: a plain stand-in for ShareSDK, a sharing and sign-in service that no registry serves.
// It keeps no keys and reaches no platform.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
	public static void initSDK(Context context) {
	}

	public static Platform getPlatform(String name) {
		return new Platform(name);
	}

	public static Platform getPlatform(Context context, String name) {
		return new Platform(name);
	}
}
