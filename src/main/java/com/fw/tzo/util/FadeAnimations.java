package com.fw.tzo.util;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * The interstitial's fade in and fade out.
 */
public class FadeAnimations {

	public static Animation enterAnimation() {
		Animation fadeIn = new AlphaAnimation(0f, 1f);
		// Both fades last one second.
		fadeIn.setDuration(1000);
		return fadeIn;
	}

	public static Animation fadeOutAnimation() {
		Animation fadeOut = new AlphaAnimation(1f, 0f);
		fadeOut.setDuration(1000);
		// Keeps the view transparent after the fade instead of popping back.
		fadeOut.setFillAfter(true);
		return fadeOut;
	}
}
