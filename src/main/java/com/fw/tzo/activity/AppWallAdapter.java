/*
 * Builds the rows of the recommended-apps list in the detail activity. The constructor drops the
 * current ad and any app whose package the download manager has recorded. getView then builds each
 * row in code and binds the icon, name, description and a check box. The check box state feeds the
 * activity's adInfoList, which the download click reads later; AppWallCheckChangeListener keeps
 * that list in step when the user toggles a box. At most four rows are shown.
 */
package com.fw.tzo.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fw.tzo.loopj.android.image.SmartImageView;
import com.fw.tzo.model.bean.AppWallAdInfo;
import com.fw.tzo.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

class AppWallAdapter extends BaseAdapter {

	final FwAdDetailActivity activity;
	/**
	 * Points at the list passed to the constructor, so the removal below also changes the caller's
	 * list.
	 */
	List<AppWallAdInfo> appWalls;

	public AppWallAdapter(FwAdDetailActivity activity,
			List<AppWallAdInfo> appWallList) {
		this.activity = activity;
		appWalls = appWallList;
		// Matches are collected first and removed after the loop, because removing during the
		// for-each would throw ConcurrentModificationException.
		List<AppWallAdInfo> temp = new ArrayList<AppWallAdInfo>();

		// 在推荐应用列表中去掉当前应用
		for (AppWallAdInfo appWallAd : appWalls) {
			// Ids are compared by their int values. A package the download manager has already
			// recorded is dropped even when its id differs.
			if (appWallAd.getAdId().intValue() == activity.adInfo.getAdId().intValue()
					|| activity.downloadManager.isAppRecorded(
							activity.getApplicationContext(),
							appWallAd.getPackageName())) {
				temp.add(appWallAd);
			}
		}

		appWalls.removeAll(temp);
	}

	/**
	 * 获取当前位置的apwWall
	 * 
	 * @param position
	 * @return
	 */
	public AppWallAdInfo getAppWall(int position) {
		return appWalls.get(position);
	}

	@Override
	public int getCount() {
		// 最多显示4条
		if (appWalls.size() >= 5) {
			return 4;
		} else {
			return appWalls.size();
		}
	}

	@Override
	public Object getItem(int position) {
		return getAppWall(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("ResourceAsColor")
	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AppWallViewHolder holder = null;
		// Only a new row is built here; a recycled convertView already carries its holder in its
		// tag.
		if (convertView == null) {
			// 创建界面
			holder = new AppWallViewHolder(this);
			// 最外层的layout为RelativeLayout
			activity.contentLayout = new RelativeLayout(activity);
			AbsListView.LayoutParams params = new AbsListView.LayoutParams(
					AbsListView.LayoutParams.MATCH_PARENT,
					DisplayUtils.dpToPx(activity, 60));
			activity.contentLayout.setLayoutParams(params);
			
			//应用图标
			holder.imageView = new SmartImageView(activity);
			//图标layout
			RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(
					DisplayUtils.dpToPx(activity, 46.6f),
					DisplayUtils.dpToPx(activity, 46.6f));
			imageParams.leftMargin = DisplayUtils.dpToPx(activity, 8);
			imageParams.rightMargin = DisplayUtils.dpToPx(activity, 8);
			imageParams.topMargin = DisplayUtils.dpToPx(activity, 10);
			imageParams.bottomMargin = DisplayUtils.dpToPx(activity, 10);
			// 设置对齐
			imageParams.addRule(RelativeLayout.CENTER_VERTICAL);
			holder.imageView.setLayoutParams(imageParams);
			// Fixed view ids 256, 257, 258 and 262 let the RelativeLayout rules below place views
			// relative to the icon, detail button, title and check box. They must stay distinct
			// within a row.
			holder.imageView.setId(256);
			
			// 详情按钮
			holder.detailButton = new TextView(activity);
			//详情按钮layout
			RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
					DisplayUtils.dpToPx(activity, 60),
					DisplayUtils.dpToPx(activity, 30));
			// 设置对齐
			textParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			textParams.addRule(RelativeLayout.CENTER_VERTICAL);
			textParams.rightMargin = DisplayUtils.dpToPx(activity, 8);
			// 设置layout
			holder.detailButton.setLayoutParams(textParams);
			holder.detailButton.setId(257);
			holder.detailButton.setText("详情");
			holder.detailButton.setTextColor(Color.WHITE);
			holder.detailButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			holder.detailButton.setGravity(Gravity.CENTER);
			ColorDrawable colorDrawable = new ColorDrawable(Color.rgb(83, 189,
					76));
			holder.detailButton.setBackgroundDrawable(colorDrawable);
			
			//选择框
			holder.checkBox = new CheckBox(activity);
			RelativeLayout.LayoutParams checkParams = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			checkParams.addRule(RelativeLayout.CENTER_VERTICAL);
			// Puts the box just left of the detail button (id 257), between the text and the
			// button.
			checkParams.addRule(RelativeLayout.LEFT_OF, 257);
			checkParams.rightMargin = DisplayUtils.dpToPx(activity, 10);
			holder.checkBox.setLayoutParams(checkParams);
			holder.checkBox.setId(262);
			holder.checkBox.setChecked(true);
			// Not focusable, so the list row itself can still receive item clicks.
			holder.checkBox.setFocusable(false);
			
			// 应用名称
			holder.titleView = new TextView(activity);
			RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			titleParams.addRule(RelativeLayout.ALIGN_TOP, 256);
			titleParams.addRule(RelativeLayout.RIGHT_OF, 256);
			// The title sits right of the icon and left of the button, on one line that ellipsizes
			// at the end.
			titleParams.addRule(RelativeLayout.LEFT_OF, 257);
			holder.titleView.setLayoutParams(titleParams);
			holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			holder.titleView.setTextColor(Color.rgb(78, 78, 78));
			holder.titleView.setSingleLine(true);
			holder.titleView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
			holder.titleView.setText("LINE");
			holder.titleView.setId(258);
			
			// 应用描述
			holder.descView = new TextView(activity);
			RelativeLayout.LayoutParams descParams = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			descParams.addRule(RelativeLayout.RIGHT_OF, 256);
			descParams.addRule(RelativeLayout.BELOW, 258);
			// The description ends left of the check box (id 262). That keeps it clear of the
			// vertically centred box.
			descParams.addRule(RelativeLayout.LEFT_OF, 262);
			holder.descView.setLayoutParams(descParams);
			holder.descView.setTextColor(Color.rgb(101, 101, 101));
			holder.descView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			holder.descView.setSingleLine(true);
			// 内容多余部分显示省略号
			holder.descView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
			
			activity.contentLayout.addView(holder.imageView);
			activity.contentLayout.addView(holder.titleView);
			activity.contentLayout.addView(holder.descView);
			activity.contentLayout.addView(holder.detailButton);
			activity.contentLayout.addView(holder.checkBox);
			convertView = activity.contentLayout;
			convertView.setTag(holder);
		} else {
			holder = (AppWallViewHolder) convertView.getTag();
		}
		AppWallAdInfo appWallAd = appWalls.get(position);
		// 1、显示应用图标，连网异步加载
		holder.imageView.setImageDrawable(this.activity.placeholderDrawable);
		holder.imageView.setImageUrl(activity.imageBaseUrl
				+ appWallAd.getIcon());
		// 2、显示应用名称
		holder.titleView.setText(appWallAd.getAppName());
		// 3、显示应用描述
		holder.descView.setText(appWallAd.getRecommend());
		
		// the row may be recycled: its box changes below for this ad, not for the one it showed
		holder.checkBox.setOnCheckedChangeListener(null);
		// Box state comes only from the data. With extraFlag 1 and a bound ad, the box is checked
		// and the ad is added to adInfoList once; every other case unchecks it. Because the
		// listener is detached, unchecking here does not remove the ad from adInfoList.
		if(1 == activity.extraFlag){
			if (1 == appWallAd.getHasBoundAd()) {
				holder.checkBox.setChecked(true);
				if (!activity.adInfoList.contains(appWallAd)) {
					activity.adInfoList.add(appWallAd);
				}
			} else {
				holder.checkBox.setChecked(false);
			}
		} else {
			holder.checkBox.setChecked(false);
		}
		
		// A new listener ties the box to this position's ad, so later toggles update adInfoList
		// for it.
		holder.checkBox.setOnCheckedChangeListener(new AppWallCheckChangeListener(this, appWallAd));

		return convertView;
	}

}
