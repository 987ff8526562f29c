package com.fw.tzo.util;

import android.content.Context;

/**
 * Screen units and the SDK's small key/value store.
 */
public class DisplayUtils {

	public static int dpToPx(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
	}

	/** Keeps a value under key in the SDK's preferences. */
	public static void saveValue(Context context, String key, String value) {
		context.getSharedPreferences("fw_values", Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}
}
