/*
 * Splash lifecycle callbacks: shown, dismissed, or failed to load.
 */
package com.fw.tzo.core;

public interface FwSplashAdListener {
	public void onSplashPresent();
	public void onSplashDismiss();
	public void onSplashLoadFailed();

}
