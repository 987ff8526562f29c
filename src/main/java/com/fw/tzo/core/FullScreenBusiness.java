/*
 * Singleton entry for full-screen ads, business type 6. showSplash lays a FullScreenView over the
 * given activity's content, filling it. showFullScreenAd runs a ShowFullScreenTask on the shared
 * TaskExecutor with a Handler made on the calling thread, so the task can post work back to that
 * thread.
 */
package com.fw.tzo.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import com.fw.tzo.adload.task.TaskExecutor;
import com.fw.tzo.model.bean.FullScreenAdInfo;

public class FullScreenBusiness extends AdBusiness<FullScreenAdInfo> {

	private static FullScreenBusiness instance = null;

	private FullScreenBusiness() {
		
	}

	/**
	 * Double-checked creation: the lock is only taken while the instance is still null.
	 */
	public static FullScreenBusiness getInstance() {
		if (instance == null) {
			synchronized (FullScreenBusiness.class) {
				if (instance == null) {
					instance = new FullScreenBusiness();
				}
			}

		}
		return instance;
	}

	@Override
	public int getBusinessType() {
		return 6;
	}

	public void showSplash(Activity activity, FwSplashAdListener fwSplashAdListener, int style, long timeOutMillis) {
		// For a parameter already typed Activity, this check only rejects null.
		if (activity instanceof Activity) {
			FullScreenView fullScreenView = new FullScreenView(activity, fwSplashAdListener, style, timeOutMillis);
			activity.addContentView(fullScreenView, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}

	public void showFullScreenAd(Context context, int isLocal) {
		// new Handler() binds to the calling thread's Looper, so this must be called on a thread
		// that has one, such as the main thread.
		Handler mHandler = new Handler();
		
		TaskExecutor.getInstance().execute(new ShowFullScreenTask(this, mHandler, context, isLocal));
	}

}
