// Stand-in: a plain stand-in for Baidu Cloud Push, a push service that no registry serves.
package com.baidu.android.pushservice;

public class PushConstants {
	public static final int LOGIN_TYPE_API_KEY = 0;
}
