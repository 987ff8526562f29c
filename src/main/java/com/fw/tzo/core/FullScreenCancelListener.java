package com.fw.tzo.core;

import android.content.DialogInterface;

/**
 * Closes a prompt of the ad without acting on it; the countdown goes on.
 */
class FullScreenCancelListener implements DialogInterface.OnClickListener {
	final FullScreenView view;

	FullScreenCancelListener(FullScreenView view) {
		this.view = view;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Clearing the flag lets the countdown tick again.
		view.dialogShowing = false;
		dialog.dismiss();
	}
}
