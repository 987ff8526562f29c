/*
 * Callbacks for reporting an interstitial's outcome: one for success, one for failure.
 */
package com.fw.tzo.core;

public interface FwInterstitialListener {
	public void onSuccess();
	public void onFailure();

}
