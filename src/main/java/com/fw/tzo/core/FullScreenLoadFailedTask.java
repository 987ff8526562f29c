package com.fw.tzo.core;

/**
 * Tells the listener that the splash failed once it has been up for its minimum time.
 */
class FullScreenLoadFailedTask implements Runnable {
	final FullScreenView view;
	final String reason;

	FullScreenLoadFailedTask(FullScreenView view, String reason) {
		this.view = view;
		this.reason = reason;
	}

	@Override
	public void run() {
		// Without a listener the failure goes unreported, whatever the reason.
		if (view.listener != null) {
			view.listener.onSplashLoadFailed();
		}
	}
}
