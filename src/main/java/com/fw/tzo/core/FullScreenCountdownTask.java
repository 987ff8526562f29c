package com.fw.tzo.core;

/**
 * One second of the countdown: dismisses the splash at zero, else ticks again. It holds while a
 * prompt is open and stops once the user has closed the ad.
 */
class FullScreenCountdownTask implements Runnable {
	final FullScreenView view;

	FullScreenCountdownTask(FullScreenView view) {
		this.view = view;
	}

	@Override
	public void run() {
		if (view.closedByUser) {
			return;
		}
		// While a prompt is open a tick does not count down, but it still reschedules, so the
		// countdown resumes after the prompt.
		if (!view.dialogShowing) {
			view.countdown--;
			view.updateCountdownText();
		}
		if (view.countdown <= 0) {
			view.dismissSplash("countdown over");
		} else {
			view.scheduleCountdownTick(1L);
		}
	}
}
