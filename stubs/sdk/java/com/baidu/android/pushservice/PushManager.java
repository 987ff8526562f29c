// Stand-in: a plain stand-in for Baidu Cloud Push, a push service that no registry serves. It
// registers with no server and delivers no messages.
package com.baidu.android.pushservice;

import android.content.Context;

public class PushManager {
	public static void startWork(Context context, int loginType, String apiKey) {
	}

	public static void setNotificationBuilder(Context context, int id, CustomPushNotificationBuilder builder) {
	}
}
