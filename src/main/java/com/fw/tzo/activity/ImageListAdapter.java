/*
 * Supplies one image row per URL in the list it is given, for the detail activity. Each new row is
 * a fixed 147 by 244 dp box holding an image view that fills it. Recycled rows reuse the view kept
 * in their tag and only get a new URL.
 */
package com.fw.tzo.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fw.tzo.loopj.android.image.SmartImageView;
import com.fw.tzo.util.DisplayUtils;

import java.util.List;

class ImageListAdapter extends BaseAdapter {

	/**
	 * Gives one row per entry. The list is held as given, not copied, so later changes to it
	 * change the row count.
	 */
	private List<String> imageUrls;
	final FwAdDetailActivity activity;

	public ImageListAdapter(FwAdDetailActivity activity, List<String> imageUrls) {
		this.activity = activity;
		this.imageUrls = imageUrls;
	}

	@Override
	public int getCount() {
		return imageUrls.size();
	}

	@Override
	public Object getItem(int position) {
		return imageUrls.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageItemViewHolder holder = null;
		if (convertView == null) {
			// 创建界面
			holder = new ImageItemViewHolder(this);
			// 最外层的layout为RelativeLayout
			RelativeLayout contentLayout = new RelativeLayout(activity);
			AbsListView.LayoutParams params = new AbsListView.LayoutParams(
					DisplayUtils.dpToPx(activity, 147),
					DisplayUtils.dpToPx(activity, 244));
			contentLayout.setLayoutParams(params);
			holder.imageView = new SmartImageView(activity);
			// MATCH_PARENT in both directions makes the image fill the fixed-size row box.
			LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			holder.imageView.setLayoutParams(imageParams);
			contentLayout.addView(holder.imageView);
			convertView = contentLayout;
			convertView.setTag(holder);
		} else {
			holder = (ImageItemViewHolder) convertView.getTag();
		}
		String imageUrl = imageUrls.get(position);
		// The full URL is the activity's image base plus the list entry.
		holder.imageView.setImageUrl(activity.imageBaseUrl + imageUrl);

		return convertView;
	}

}
