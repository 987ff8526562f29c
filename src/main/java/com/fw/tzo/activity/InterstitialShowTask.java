/*
 * A Runnable that reports event 3 for the activity's adInfo, then starts a fade-out animation on
 * the given image view.
 */
package com.fw.tzo.activity;

import android.content.Context;
import android.view.animation.Animation;

import com.fw.tzo.core.InterstitialBusiness;
import com.fw.tzo.loopj.android.image.SmartImageView;
import com.fw.tzo.util.FadeAnimations;

class InterstitialShowTask implements Runnable {
	final MA activity;
	final Context context;
	final SmartImageView imageView;
	
	InterstitialShowTask(MA activity, Context context,
			SmartImageView imageView) {
		this.activity = activity;
		this.context = context;
		this.imageView = imageView;
	}

	@Override
	public void run() {
		InterstitialBusiness.getInstance().sendEventAsync(context, activity.adInfo, 3);
		Animation fadeOut = FadeAnimations.fadeOutAnimation();
		// The listener is given the activity and is notified when the fade-out animation ends.
		fadeOut.setAnimationListener(new FinishOnAnimationEndListener(activity));
		// The event is sent asynchronously first, so the fade starts without waiting for it.
		imageView.startAnimation(fadeOut);
	}
}
