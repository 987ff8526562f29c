package com.fw.tzo.core;

/**
 * Receives the image that DisplayUtils.loadImage downloads for a view given its ad (FwSActivity).
 */
class FullScreenImageLoadListener extends FullScreenImageHandler {

	/**
	 * Behaves exactly like FullScreenImageHandler; only the type differs.
	 */
	FullScreenImageLoadListener(FullScreenView view) {
		super(view);
	}
}
