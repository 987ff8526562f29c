package com.fw.tzo.core;

/**
 * Tells the listener that the splash is over once it has been up for its minimum time.
 */
class FullScreenDismissTask implements Runnable {
	final FullScreenView view;

	FullScreenDismissTask(FullScreenView view) {
		this.view = view;
	}

	@Override
	public void run() {
		// With no listener set, the dismissal goes unreported.
		if (view.listener != null) {
			view.listener.onSplashDismiss();
		}
	}
}
