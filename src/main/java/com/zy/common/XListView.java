package com.zy.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alnetro.activity.R;

/**
 * A ListView with pull-to-refresh and load-more. Pulling the list down past the header's
 * threshold and letting go calls onRefresh; pulling up past the end, or tapping the footer, calls
 * onLoadMore. The screen calls stopRefresh and stopLoadMore when its request is done.
 */
public class XListView extends ListView {
	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private final View headerContent, footerContent;
	private final TextView headerHint, headerTime, footerHint;
	private final int threshold;
	private IXListViewListener listener;
	private boolean refreshEnabled = true, loadEnabled = true, refreshing, loading;
	private float lastY = -1, pullUp;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 60dp in pixels. For example, at density 2.0 this is 120 px.
		threshold = (int) (60 * context.getResources().getDisplayMetrics().density);
		LayoutInflater inflater = LayoutInflater.from(context);
		View header = inflater.inflate(R.layout.xlistview_header, this, false);
		headerContent = header.findViewById(R.id.xlistview_header_content);
		headerHint = (TextView) header.findViewById(R.id.xlistview_header_hint_textview);
		headerTime = (TextView) header.findViewById(R.id.xlistview_header_time);
		// With null data and isSelectable false, the header and footer cannot be clicked or
		// selected as list items.
		addHeaderView(header, null, false);
		View footer = inflater.inflate(R.layout.xlistview_footer, this, false);
		footerContent = footer.findViewById(R.id.xlistview_footer_content);
		footerHint = (TextView) footer.findViewById(R.id.xlistview_footer_hint_textview);
		footerContent.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				startLoadMore();
			}
		});
		addFooterView(footer, null, false);
	}

	public void setXListViewListener(IXListViewListener listener) {
		this.listener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		refreshEnabled = enable;
	}

	public void setPullLoadEnable(boolean enable) {
		loadEnabled = enable;
		// Only the footer's content is hidden. The footer view stays attached to the list.
		footerContent.setVisibility(enable ? VISIBLE : GONE);
	}

	public void setRefreshTime(String time) {
		headerTime.setText(time);
	}

	public void stopRefresh() {
		refreshing = false;
		setHeaderHeight(0);
		headerHint.setText(R.string.xlistview_header_hint_normal);
	}

	public void stopLoadMore() {
		loading = false;
		footerHint.setText(R.string.xlistview_footer_hint_normal);
	}

	private int headerHeight() {
		// This is the content's layout height in pixels. 0 means the header is closed.
		return headerContent.getLayoutParams().height;
	}

	private void setHeaderHeight(int height) {
		ViewGroup.LayoutParams lp = headerContent.getLayoutParams();
		// Clamped at 0, so pushing up past closed leaves the header shut.
		lp.height = Math.max(height, 0);
		headerContent.setLayoutParams(lp);
	}

	private void startLoadMore() {
		// loading stays true until stopLoadMore, so a tap or a pull during a load does not call
		// onLoadMore again.
		if (loadEnabled && !loading && listener != null) {
			loading = true;
			footerHint.setText(R.string.xlistview_header_hint_loading);
			listener.onLoadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Raw screen Y is used so that resizing the header, which moves the list, does not
			// skew the next delta.
			lastY = ev.getRawY();
			pullUp = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			// lastY is -1 when no ACTION_DOWN started this gesture. The first move then counts as
			// 0.
			float dy = lastY < 0 ? 0 : ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// The header only resizes while the top row is visible, and only if it is already open
			// or the finger moves down. Moving up while it is open shrinks it again.
			if (refreshEnabled && !refreshing && getFirstVisiblePosition() == 0
					&& (headerHeight() > 0 || dy > 0)) {
				// Damping factor: a 90 px finger move grows the header by 50 px.
				setHeaderHeight(headerHeight() + (int) (dy / 1.8f));
				headerHint.setText(headerHeight() > threshold ? R.string.xlistview_header_hint_ready
						: R.string.xlistview_header_hint_normal);
				// Consuming the move keeps the list from scrolling while the header changes size.
				return true;
			}
			// getCount includes the header and footer, so the last position is the footer. Upward
			// movement there builds up in pullUp.
			if (loadEnabled && !loading && getLastVisiblePosition() == getCount() - 1 && dy < 0) {
				pullUp -= dy;
				footerHint.setText(pullUp > threshold ? R.string.xlistview_footer_hint_ready
						: R.string.xlistview_footer_hint_normal);
			}
			break;
		default:
			// Up, cancel and every other action end the gesture.
			lastY = -1;
			// When released past the threshold, the header stays open at its height until
			// stopRefresh. Otherwise it snaps shut.
			if (!refreshing && headerHeight() > threshold && listener != null) {
				refreshing = true;
				headerHint.setText(R.string.xlistview_header_hint_loading);
				listener.onRefresh();
			} else if (!refreshing) {
				setHeaderHeight(0);
			}
			if (pullUp > threshold) {
				startLoadMore();
			}
			pullUp = 0;
			break;
		}
		return super.onTouchEvent(ev);
	}
}
