// Stand-in: part of a plain stand-in for the Adwo ad SDK (an ad service that no registry serves);
// the listener that EmbedAdView reports to.
package com.elrivo.adwoad;

public interface FullScreenAdListener {
	void onReceiveAd();

	void onLoadAdComplete();

	void onFailedToReceiveAd(ErrorCode errorCode);

	void onAdDismiss();
}
