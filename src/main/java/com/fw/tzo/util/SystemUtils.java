package com.fw.tzo.util;

import android.content.Context;
import android.os.Build;

/**
 * Facts about the device the SDK runs on.
 */
public class SystemUtils {

	/** True on the Android emulator, whose events are not reported. */
	public static boolean isEmulator(Context context) {
		// Any one of these matches counts as the emulator. The context is not used.
		return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
				|| Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator")
				|| Build.MODEL.contains("Android SDK built for") || "goldfish".equals(Build.HARDWARE)
				|| "ranchu".equals(Build.HARDWARE);
	}
}
