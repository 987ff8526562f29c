package com.fw.tzo.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

/**
 * A ViewPager that turns to the next page every interval, from the last page back to the first.
 */
public class AutoScrollViewPager extends ViewPager {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private long interval = 5000;
	private boolean scrolling;

	/**
	 * It reposts itself while scrolling, so one post keeps the pages turning.
	 */
	private final Runnable turnPage = new Runnable() {
		@Override
		public void run() {
			PagerAdapter adapter = getAdapter();
			if (scrolling && adapter != null && adapter.getCount() > 1) {
				// Wraps around; with 3 pages, item 2 turns to (2 + 1) % 3 = 0. With one page the
				// timer keeps running but nothing turns.
				setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
			}
			if (scrolling) {
				handler.postDelayed(this, interval);
			}
		}
	};

	public AutoScrollViewPager(Context context) {
		super(context);
	}

	/** Starts turning the pages, the first turn after delayMillis. */
	public void startAutoScroll(int delayMillis) {
		// Clearing first keeps a second start from running two chains.
		handler.removeCallbacks(turnPage);
		scrolling = true;
		handler.postDelayed(turnPage, delayMillis);
	}

	/** Starts turning the pages at the current interval. */
	public void startAutoScroll() {
		startAutoScroll((int) interval);
	}

	public void stopAutoScroll() {
		scrolling = false;
		handler.removeCallbacks(turnPage);
	}

	public boolean isAutoScrolling() {
		return scrolling;
	}

	public void setInterval(long interval) {
		// A new interval applies from the next scheduled turn.
		this.interval = interval;
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops the posts so the handler no longer holds a view that has left the window.
		stopAutoScroll();
		super.onDetachedFromWindow();
	}
}
