package com.fw.tzo.core;

/**
 * Closes the download prompt without downloading.
 */
class FullScreenExitListener extends FullScreenCancelListener {

	/**
	 * Adds nothing to FullScreenCancelListener; it behaves exactly the same.
	 */
	FullScreenExitListener(FullScreenView view) {
		super(view);
	}
}
