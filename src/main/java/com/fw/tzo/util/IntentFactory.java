package com.fw.tzo.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Intents the SDK starts.
 */
public class IntentFactory {

	/** Opens url in the browser. */
	public static void openUrl(Context context, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
