/*
 * Callbacks a banner load reports to: one for success, one for failure.
 */
package com.fw.tzo.core;

public interface FwBannerListener {
	public void onSuccess();
	public void onFailure();

}
