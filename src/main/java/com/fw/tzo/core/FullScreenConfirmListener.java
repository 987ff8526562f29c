package com.fw.tzo.core;

import android.content.DialogInterface;

/**
 * Opens the web page ad the user has agreed to.
 */
class FullScreenConfirmListener implements DialogInterface.OnClickListener {
	final FullScreenView view;

	FullScreenConfirmListener(FullScreenView view) {
		this.view = view;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The flag is cleared first so the countdown is not left held.
		view.dialogShowing = false;
		view.openWebPage();
	}
}
