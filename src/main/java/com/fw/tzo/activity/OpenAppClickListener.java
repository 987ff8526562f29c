/*
 * Launches the advertised app through the launch intent from the package manager. If the app has
 * no launch activity nothing happens, and a failed start is printed rather than thrown.
 */
package com.fw.tzo.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

class OpenAppClickListener implements View.OnClickListener {

	final FwAdDetailActivity activity;

	OpenAppClickListener(FwAdDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		// 调用本地intent启动应用程序
		PackageManager mPackageManager = activity.getPackageManager();
		Intent intent = new Intent();
		try {

			intent = mPackageManager.getLaunchIntentForPackage(activity.adInfo
					.getPackageName());
			// null when the app has no launch activity
			if (intent != null) {
				activity.startActivity(intent);
			}
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}

}
