// Stand-in: a plain stand-in for Baidu Cloud Push's notification builder, a push service that no
// registry serves. No push ever comes here, so it keeps none of the settings it is given.
package com.baidu.android.pushservice;

import android.content.Context;

public class CustomPushNotificationBuilder {
	public CustomPushNotificationBuilder(Context context, int layout, int icon, int title, int text) {
	}

	public void setNotificationFlags(int flags) {
	}

	public void setNotificationDefaults(int defaults) {
	}

	public void setStatusbarIcon(int icon) {
	}

	public void setLayoutDrawable(int drawable) {
	}
}
