package com.fw.tzo.core;

/**
 * Closes the ad after its show time unless the user has closed it already.
 */
class FullScreenAutoCloseTask implements Runnable {
	final FullScreenView view;
	final int sec;

	FullScreenAutoCloseTask(FullScreenView view, int sec) {
		this.view = view;
		this.sec = sec;
	}

	@Override
	public void run() {
		// If the user has already closed the ad, this does nothing, so the view is not dismissed
		// twice.
		if (!view.closedByUser) {
			view.dismissSplash("closed after " + sec + " s");
		}
	}
}
