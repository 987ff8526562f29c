package com.fw.tzo.core;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.fw.tzo.util.DisplayUtils;

/**
 * Puts a close button over the ad (the view dismisses on its click) and closes the ad by itself
 * after its show time.
 */
class FullScreenCloseButtonTask implements Runnable {
	final FullScreenView view;

	FullScreenCloseButtonTask(FullScreenView view) {
		this.view = view;
	}

	@Override
	public void run() {
		TextView close = new TextView(view.getContext());
		FullScreenView.LayoutParams lp = new FullScreenView.LayoutParams(DisplayUtils.dpToPx(view.getContext(), 60.0F),
				DisplayUtils.dpToPx(view.getContext(), 30.0F));
		lp.addRule(FullScreenView.ALIGN_PARENT_RIGHT);
		close.setLayoutParams(lp);
		// #88000000 is black at about half opacity.
		close.setBackgroundColor(Color.parseColor("#88000000"));
		close.setGravity(Gravity.CENTER);
		close.setTextColor(Color.parseColor("#F2F2F2"));
		close.setTextSize(18f);
		close.setText("\u5173\u95ed");
		// The view itself handles the click and dismisses the ad.
		close.setOnClickListener(view);
		view.closeText = close;
		view.addView(close);
		// Auto-close uses the countdown's value when the button is added, not the full show time.
		view.scheduleAutoClose(view.countdown);
	}
}
