package com.fw.tzo.core;

import android.content.DialogInterface;

/**
 * Downloads the app ad the user has agreed to.
 */
class FullScreenDownloadListener implements DialogInterface.OnClickListener {
	final FullScreenView view;

	FullScreenDownloadListener(FullScreenView view) {
		this.view = view;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Cleared before the download starts, so the prompt no longer counts as showing.
		view.dialogShowing = false;
		view.openDownload();
	}
}
