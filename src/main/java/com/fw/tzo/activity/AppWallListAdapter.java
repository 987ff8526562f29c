/*
 * Builds each ad row in code and fills it with an ad's data. A new row is a RelativeLayout holding
 * an accent bar, an icon, a title, a description and an arrow, and it gets an AdViewHolder as its
 * tag. A row recycled by the ListView skips construction and reuses the views held in its tag.
 * Every call then binds the ad at that position: a placeholder icon, then the image URL, an accent
 * colour chosen by position, and the title and description. Ads are only ever appended, through
 * addAds, and each append refreshes the list.
 */
package com.fw.tzo.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.fw.tzo.loopj.android.image.SmartImageView;
import com.fw.tzo.model.bean.AppWallAdInfo;
import com.fw.tzo.util.DisplayUtils;
import com.fw.tzo.util.ImageCacheUtils;

import java.util.ArrayList;
import java.util.List;

public class AppWallListAdapter extends BaseAdapter {

	/**
	 * View ids let the RelativeLayout rules below place children beside each other (RIGHT_OF,
	 * LEFT_OF, BELOW). Each id must differ from the others within a row.
	 */
	private final int idImage = 256;
	private final int idSpacer = 257;
	private final int idTitle = 258;
	private final int idDesc = 259;
	private final int idArrow = 263;
	private Context context;
	private String imageUrlPrefix;
	/**
	 * Only grows: addAds appends to it and nothing removes from it, so a position keeps the same
	 * ad for the adapter's lifetime.
	 */
	private final List<AppWallAdInfo> ads = new ArrayList<AppWallAdInfo>();
	/**
	 * The accent bar colours, reused in a cycle by row position in getView.
	 */
	private String[] colors = { "#e64649", "#e5a345", "#e3e745", "#44e844", "#45e7b0", "#447ae5", "#af46e4" };
	/**
	 * One shared drawable, set on the icon before each new URL. Without it, a recycled row would
	 * keep the previous ad's icon until the new image arrives.
	 */
	private Drawable placeholderDrawable = new ColorDrawable(Color.argb(30, 0, 0, 0));

	public AppWallListAdapter(Context context, String imageUrlPrefix) {
		super();
		this.context = context;
		this.imageUrlPrefix = imageUrlPrefix;
	}

	/**
	 * Uses the list's own bounds check, so a position outside 0..getCount()-1 throws
	 * IndexOutOfBoundsException.
	 */
	public AppWallAdInfo getAd(int position) {
		return ads.get(position);
	}

	/**
	 * A null list is ignored and no refresh happens. An empty list adds nothing but still calls
	 * notifyDataSetChanged.
	 */
	public void addAds(List<AppWallAdInfo> ads) {
		if (ads != null) {
			this.ads.addAll(ads);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return ads.size();
	}

	@Override
	public Object getItem(int position) {
		return getAd(position);
	}

	@Override
	public long getItemId(int position) {
		// The position itself serves as the id. This holds steady only because ads are appended
		// and never removed or reordered.
		return position;
	}

	@Override
	public View getView(final int position, final View convertView, ViewGroup parent) {
		View listItemView;
		AdViewHolder viewHolder;
		// Views are built only when there is no row to recycle; otherwise the holder stored in the
		// row's tag supplies them.
		if (convertView == null) {
			listItemView = new RelativeLayout(context);
			viewHolder = new AdViewHolder();

			// 绘制容器
			listItemView.setLayoutParams(new ListView.LayoutParams(ListView.LayoutParams.FILL_PARENT, DisplayUtils.dpToPx(context, 68)));
			((RelativeLayout) listItemView).setGravity(Gravity.CENTER_VERTICAL);

			// 绘制指示条
			viewHolder.accentBar = new ImageView(context);
			((RelativeLayout) listItemView).addView(viewHolder.accentBar);
			// A strip 5dp wide and as tall as the row, pinned to the left edge. Its blue drawable
			// is replaced by a palette colour at every bind.
			LayoutParams accentParams = new RelativeLayout.LayoutParams(DisplayUtils.dpToPx(context, 5), ListView.LayoutParams.FILL_PARENT);
			accentParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			viewHolder.accentBar.setLayoutParams(accentParams);
			viewHolder.accentBar.setImageDrawable(new ColorDrawable(Color.BLUE));

			// 应用图标
			viewHolder.icon = new SmartImageView(context);
			LayoutParams iconParams = new RelativeLayout.LayoutParams(DisplayUtils.dpToPx(context, 50), DisplayUtils.dpToPx(context, 50));
			iconParams.leftMargin = DisplayUtils.dpToPx(context, 15);
			iconParams.rightMargin = DisplayUtils.dpToPx(context, 10);
			iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
			viewHolder.icon.setLayoutParams(iconParams);
			viewHolder.icon.setId(idImage);

			// 右向箭头
			viewHolder.arrow = new ImageView(context);
			LayoutParams rightArrowParams = new RelativeLayout.LayoutParams(ListView.LayoutParams.WRAP_CONTENT,
					ListView.LayoutParams.WRAP_CONTENT);
			rightArrowParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			rightArrowParams.addRule(RelativeLayout.CENTER_VERTICAL);
			rightArrowParams.rightMargin = DisplayUtils.dpToPx(context, 10);
			viewHolder.arrow.setLayoutParams(rightArrowParams);
			int arrowWidth = DisplayUtils.dpToPx(context, 15);
			int arrowHeight = DisplayUtils.dpToPx(context, 20);
			// Each new row loads the cached arrow image and scales it to 15 by 20dp. Recycled rows
			// keep the bitmap they already have.
			Bitmap arrowBitmap = ImageCacheUtils.getCachedBitmap(context, "by_right_arrow.png");
			arrowBitmap = DisplayUtils.scaleBitmap(arrowBitmap, arrowWidth, arrowHeight);
			viewHolder.arrow.setImageBitmap(arrowBitmap);
			viewHolder.arrow.setId(idArrow);

			// 标题字段
			viewHolder.title = new TextView(context);
			LayoutParams titleParams = new RelativeLayout.LayoutParams(ListView.LayoutParams.WRAP_CONTENT, ListView.LayoutParams.WRAP_CONTENT);
			titleParams.topMargin = DisplayUtils.dpToPx(context, 13);
			// Places the title between the icon and the arrow, found by the ids idImage and
			// idArrow. Those ids must be set on those views for the rules to resolve.
			titleParams.addRule(RelativeLayout.RIGHT_OF, idImage);
			titleParams.addRule(RelativeLayout.LEFT_OF, idArrow);
			viewHolder.title.setLayoutParams(titleParams);
			viewHolder.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			viewHolder.title.setTextColor(Color.rgb(78, 78, 78));
			viewHolder.title.setSingleLine(true);
			viewHolder.title.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
			// Placeholder text only; it is overwritten by the ad's title at every bind, just as
			// the description's text is below.
			viewHolder.title.setText("LINE");
			viewHolder.title.setId(idTitle);

			// 介绍文字
			viewHolder.desc = new TextView(context);
			LayoutParams descParams = new RelativeLayout.LayoutParams(ListView.LayoutParams.WRAP_CONTENT, ListView.LayoutParams.WRAP_CONTENT);
			descParams.addRule(RelativeLayout.RIGHT_OF, idImage);
			descParams.addRule(RelativeLayout.BELOW, idTitle);
			descParams.addRule(RelativeLayout.LEFT_OF, idArrow);
			viewHolder.desc.setLayoutParams(descParams);
			viewHolder.desc.setText("快乐聊天，享受简单");
			viewHolder.desc.setTextColor(Color.rgb(101, 101, 101));
			viewHolder.desc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			viewHolder.desc.setSingleLine(true);
			viewHolder.desc.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
			viewHolder.desc.setId(idDesc);

			// 添加各控件
			((ViewGroup) listItemView).addView(viewHolder.icon);
			((ViewGroup) listItemView).addView(viewHolder.title);
			((ViewGroup) listItemView).addView(viewHolder.desc);
			((ViewGroup) listItemView).addView(viewHolder.arrow);
			// The else branch reads this tag back. A row without an AdViewHolder tag would fail
			// the cast there.
			listItemView.setTag(viewHolder);
		} else {
			// Assumes convertView was built by this adapter, so its tag is an AdViewHolder.
			viewHolder = (AdViewHolder) convertView.getTag();
			listItemView = convertView;
		}
		AppWallAdInfo ad = getAd(position);
		String imageSource = ad.getIconUrl();
		// The placeholder goes in before the URL, so a reused row is blanked while the new icon
		// loads.
		viewHolder.icon.setImageDrawable(placeholderDrawable);
		// The full URL is the prefix given at construction joined directly to the ad's icon path,
		// with no separator added.
		viewHolder.icon.setImageUrl(imageUrlPrefix + imageSource);
		int colorCount = colors.length;
		// Cycles through the colour palette by position. With 7 colours, position 2 picks
		// "#e3e745" directly, and position 9 gives 9 % 7 = 2 and picks the same colour. For
		// positions below 7 both branches give the same result.
		String color = position < colorCount ? colors[position] : colors[position % colorCount];
		// A new ColorDrawable is parsed on every bind, so a recycled row takes on the colour of
		// its new position.
		viewHolder.accentBar.setImageDrawable(new ColorDrawable(Color.parseColor(color)));
		viewHolder.title.setText(ad.getTitle()); // 广告列表广告名称
		viewHolder.desc.setText(ad.getDescription()); // 广告列表广告描述
		return listItemView;
	}

}
