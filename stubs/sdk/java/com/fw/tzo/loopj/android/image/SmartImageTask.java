/*
 * Small stand-in for a URL image-view library that no registry serves (only the members the SDK
 * calls). It loads the image from its URL for real.
 */
package com.fw.tzo.loopj.android.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Loads one image off the UI thread and hands the bitmap (or null) to its handler. */
public class SmartImageTask implements Runnable {
	private final Context context;
	private final WebImage image;
	private OnCompleteHandler onCompleteHandler;

	public SmartImageTask(Context context, WebImage image) {
		this.context = context;
		this.image = image;
	}

	public void setOnCompleteHandler(OnCompleteHandler handler) {
		this.onCompleteHandler = handler;
	}

	@Override
	public void run() {
		Bitmap bitmap = image.getBitmap(context);
		if (onCompleteHandler != null) {
			onCompleteHandler.sendMessage(onCompleteHandler.obtainMessage(0, bitmap));
		}
	}

	/** Receives the bitmap on the main thread. */
	public static class OnCompleteHandler extends Handler {
		public OnCompleteHandler() {
			super(Looper.getMainLooper());
		}

		@Override
		public void handleMessage(Message msg) {
			onComplete((Bitmap) msg.obj);
		}

		public void onComplete(Bitmap bitmap) {
		}
	}

	/** Told on the main thread when a SmartImageView's image has been loaded. */
	public abstract static class OnCompleteListener {
		public abstract void onComplete();
	}
}
