package com.fw.tzo.core;

/**
 * Fails the splash when its ad image has not come within the timeout.
 */
class FullScreenTimeoutTask implements Runnable {
	final FullScreenView view;

	FullScreenTimeoutTask(FullScreenView view) {
		this.view = view;
	}

	@Override
	public void run() {
		// Does nothing if the image or a failure has already ended the splash.
		if (!view.splashFinished) {
			view.splashFinished = true;
			view.onLoadFailed("timeout");
		}
	}
}
