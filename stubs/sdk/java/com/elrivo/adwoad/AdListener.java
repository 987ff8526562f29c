// Stand-in: part of a plain stand-in for the Adwo ad SDK (an ad service that no registry serves);
// the banner listener type.
package com.elrivo.adwoad;

public interface AdListener {
	void onReceiveAd(AdwoAdView view);

	void onFailedToReceiveAd(AdwoAdView view, ErrorCode errorCode);

	void onPresentScreen();

	void onDismissScreen();
}
