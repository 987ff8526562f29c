package com.fw.tzo.core;

import android.graphics.Bitmap;

import com.fw.tzo.loopj.android.image.SmartImageTask;

/**
 * Shows the loaded ad image, or fails the splash when there is none; a late image after the
 * timeout is dropped.
 */
class FullScreenImageHandler extends SmartImageTask.OnCompleteHandler {
	final FullScreenView view;

	FullScreenImageHandler(FullScreenView view) {
		this.view = view;
	}

	@Override
	public void onComplete(Bitmap bitmap) {
		// A timeout or an earlier failure has already ended the splash, so this image is dropped.
		if (view.splashFinished) {
			return;
		}
		// Set before showing or failing, so the timeout task cannot end the same splash a second
		// time.
		view.splashFinished = true;
		if (bitmap == null) {
			view.onLoadFailed("image not loaded");
		} else {
			view.showImage(bitmap);
		}
	}
}
