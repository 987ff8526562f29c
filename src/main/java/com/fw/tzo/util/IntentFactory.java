package com.fw.tzo.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Intents the SDK starts.
 */
public class IntentFactory {

	/** Opens url in the browser. */
	public static void openUrl(Context context, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// Needed when context is not an activity, such as a service.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/** The system installer for the downloaded APK file. */
	public static Intent createInstallIntent(File apk) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The service starts this from outside an activity, so it needs a new task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
		return intent;
	}
}
