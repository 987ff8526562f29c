package com.fw.tzo.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout holding an AutoScrollViewPager, whose turning it pauses while a finger is down.
 */
public class MyRelativeLayout extends RelativeLayout {

	private AutoScrollViewPager pager;
	/**
	 * Set only when this layout stopped the pager, so a pager stopped elsewhere is not restarted
	 * on lift.
	 */
	private boolean paused;

	public MyRelativeLayout(Context context) {
		super(context);
	}

	public void setAutoScrollViewPager(AutoScrollViewPager pager) {
		this.pager = pager;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (pager != null) {
			int action = ev.getAction() & MotionEvent.ACTION_MASK;
			if (action == MotionEvent.ACTION_DOWN && pager.isAutoScrolling()) {
				paused = true;
				pager.stopAutoScroll();
			} else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && paused) {
				paused = false;
				// After a touch the next turn waits a full interval.
				pager.startAutoScroll();
			}
		}
		// Never claims the touch, so the pager still receives swipes.
		return super.onInterceptTouchEvent(ev);
	}
}
