/*
 * Finishes the given MA activity when the animation it listens to ends; start and repeat events do
 * nothing.
 */
package com.fw.tzo.activity;

import android.view.animation.Animation;

class FinishOnAnimationEndListener implements Animation.AnimationListener {

	final MA activity;

	FinishOnAnimationEndListener(MA activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.finish();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

}
