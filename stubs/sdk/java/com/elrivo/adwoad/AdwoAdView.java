// Stand-in: part of a plain stand-in for the Adwo ad SDK (an ad service that no registry serves);
// the banner view type, which the app names but never creates.
package com.elrivo.adwoad;

public class AdwoAdView {
}
