package com.fw.tzo.core;

/**
 * Puts the countdown text over the ad.
 */
class FullScreenAddViewTask implements Runnable {
	final FullScreenView view;

	FullScreenAddViewTask(FullScreenView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.updateCountdownText();
		// The text is added only once; later runs just update it.
		if (view.countdownText.getParent() == null) {
			view.addView(view.countdownText);
		}
	}
}
