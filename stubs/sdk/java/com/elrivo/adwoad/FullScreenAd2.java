// Stand-in: part of a plain stand-in for the Adwo ad SDK (an ad service that no registry serves);
// one ad: its page URL, id, page parameters and update date.
package com.elrivo.adwoad;

class FullScreenAd2 {
	String url;
	String adId;
	String params;
	String updateTime;
}
