/*
 * Builds an app-wall screen entirely in code, with a green title bar and back button above a
 * content area. onCreate lays out the views and starts FirstPageLoadTask. The package-visible
 * showLoadingView, showAppList and showLoadError fill the content area. showAppList creates the
 * ListView, adapter and footer that paging relies on. When scrolling stops at the last row,
 * AdPageLoadTask is started with the adapter's current ad count as its start offset.
 */
package com.fw.tzo.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.fw.tzo.common.Keys;
import com.fw.tzo.core.AppWallBusiness;
import com.fw.tzo.model.bean.AppWallAdInfo;
import com.fw.tzo.util.DisplayUtils;
import com.fw.tzo.util.ImageCacheUtils;

import java.util.List;

public class FwWallAdListActivity extends Activity implements
		OnScrollListener {

	private Handler handler;

	private LinearLayout rootLayout;

	private RelativeLayout titleBar;

	String appWallKey;

	private String imageUrlPrefix;

	RelativeLayout contentLayout;

	AppWallListAdapter adapter;

	ListView listView;

	View footerView;

	private ImageButton backButton;

	private TextView titleView;

	/**
	 * Fixed ids let the RelativeLayout rules place the loading and error views relative to one
	 * another, so they must stay distinct within the content area.
	 */
	private final int titleBarId = 260;

	private final int loadingViewId = 272;

	private final int errorIconId = 264;

	private final int errorTextId = 265;

	/**
	 * Shows a grey loading label with a looping four-frame animation below it; at 250 ms per
	 * frame, one cycle lasts one second.
	 */
	final void showLoadingView() {
		TextView loadingTip = new TextView(this);
		LayoutParams textLp = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		textLp.topMargin = DisplayUtils.dpToPx(this, 20F);
		textLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		loadingTip.setLayoutParams(textLp);
		loadingTip.setText("正在加载");
		loadingTip.setTextColor(Color.parseColor("#999999"));
		loadingTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		loadingTip.setId(loadingViewId);
		contentLayout.addView(loadingTip);
		ImageView progressImage = new ImageView(this);
		LayoutParams imageLp = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		imageLp.topMargin = DisplayUtils.dpToPx(this, 10F);
		imageLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		imageLp.addRule(RelativeLayout.BELOW, loadingViewId);
		progressImage.setLayoutParams(imageLp);
		AnimationDrawable frameDrawable = new AnimationDrawable();
		frameDrawable.addFrame(ImageCacheUtils.getCachedDrawable(this, "by_rloding_1.png"),
				250);
		frameDrawable.addFrame(ImageCacheUtils.getCachedDrawable(this, "by_rloding_2.png"),
				250);
		frameDrawable.addFrame(ImageCacheUtils.getCachedDrawable(this, "by_rloding_3.png"),
				250);
		frameDrawable.addFrame(ImageCacheUtils.getCachedDrawable(this, "by_rloding_4.png"),
				250);
		frameDrawable.setOneShot(false);
		progressImage.setImageDrawable(frameDrawable);
		// The drawable is read back from the view and started, and since it is not one-shot it
		// keeps cycling until the view goes away.
		AnimationDrawable frameAnimation = (AnimationDrawable) progressImage
				.getDrawable();
		frameAnimation.start();
		contentLayout.addView(progressImage);
	}

	private void loadAppList(int start) {
		new AdPageLoadTask(this, start).execute();
	}

	/**
	 * Each call creates a new ListView in the content area, with image URLs prefixed by the
	 * resource address from AppWallBusiness setting 5.
	 */
	void showAppList(List<AppWallAdInfo> adList) {
		listView = new ListView(this);
		LayoutParams listLp = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		listView.setLayoutParams(listLp);
		listView.setOnItemClickListener(new AdItemClickListener(this));
		imageUrlPrefix = AppWallBusiness.getInstance().getSetting(this,
				5).getResourcesAddr();
		adapter = new AppWallListAdapter(this, imageUrlPrefix);
		this.createFooter();
		// The footer is added before setAdapter because older Android versions only accept footers
		// added before the adapter is set.
		listView.addFooterView(footerView);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(this);
		contentLayout.addView(listView);
		// An empty first page removes the spinner footer, so only the empty list remains.
		if (adList.isEmpty()) {
			listView.removeFooterView(footerView);
		} else {
			adapter.addAds(adList);
		}

	}

	/**
	 * Lays out an icon, a "load failed" label to its right and a network hint below that label,
	 * all grey at 18sp, in a row under the title bar.
	 */
	final void showLoadError() {
		RelativeLayout errorLayout = new RelativeLayout(this);
		LayoutParams errorLp = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		errorLp.topMargin = DisplayUtils.dpToPx(this, 20F);
		errorLayout.setLayoutParams(errorLp);
		errorLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		ImageView imageTip = new ImageView(this);
		LayoutParams imageLp = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		imageTip.setLayoutParams(imageLp);
		imageTip.setImageBitmap(ImageCacheUtils.getCachedBitmap(this,
				"by_mark.png"));
		imageTip.setId(errorIconId);
		errorLayout.addView(imageTip);
		TextView errorText = new TextView(this);
		LayoutParams textLp = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		textLp.addRule(RelativeLayout.RIGHT_OF, errorIconId);
		textLp.leftMargin = DisplayUtils.dpToPx(this, 50F);
		errorText.setLayoutParams(textLp);
		errorText.setText("加载失败！");
		errorText.setTextColor(Color.parseColor("#999999"));
		errorText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		errorText.setId(errorTextId);
		errorLayout.addView(errorText);
		TextView errorTip = new TextView(this);
		LayoutParams tipLp = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		tipLp.addRule(RelativeLayout.BELOW, errorTextId);
		tipLp.addRule(RelativeLayout.RIGHT_OF, errorIconId);
		tipLp.leftMargin = DisplayUtils.dpToPx(this, 10F);
		errorTip.setLayoutParams(tipLp);
		errorTip.setText("请检查您的网络配置");
		errorTip.setTextColor(Color.parseColor("#999999"));
		errorTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		errorLayout.addView(errorTip);
		contentLayout.addView(errorLayout);
	}

	/**
	 * The footer is a centred indeterminate spinner, shown as the list's last row.
	 */
	private void createFooter() {
		footerView = new RelativeLayout(this);
		ProgressBar progressBar = new ProgressBar(this);
		LayoutParams progressParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		progressParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		progressBar.setLayoutParams(progressParams);
		((RelativeLayout) footerView).addView(progressBar);
	}

	/**
	 * Sets up a green title bar 53.3dp tall, with a back button 50.3dp wide whose image is scaled
	 * to 15x20dp and a centred, single-line, ellipsized title.
	 */
	private void createTitleBar() {
		titleBar = new RelativeLayout(this);
		titleBar.setBackgroundColor(Color.rgb(0x53, 0xbd, 0x4c));
		LayoutParams titleParams = new LayoutParams(
				LayoutParams.MATCH_PARENT,
				DisplayUtils.dpToPx(getApplicationContext(), 53.3F));
		titleBar.setLayoutParams(titleParams);
		titleBar.setId(titleBarId);
		titleView = new TextView(this);
		LayoutParams titleTextLp = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		titleTextLp.addRule(RelativeLayout.CENTER_IN_PARENT);
		titleView.setLayoutParams(titleTextLp);
		titleView.setTextSize(22);
		titleView.setSingleLine(true);
		titleView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
		titleView.setTextColor(Color.WHITE);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
		titleView.setText("应用列表");
		backButton = new ImageButton(this);
		RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(
				DisplayUtils.dpToPx(this, 50.3F), LayoutParams.MATCH_PARENT);
		backParams.addRule(RelativeLayout.CENTER_VERTICAL);
		backButton.setLayoutParams(backParams);
		int backWidth = DisplayUtils.dpToPx(getApplicationContext(), 15F);
		int backHeight = DisplayUtils.dpToPx(getApplicationContext(), 20F);
		Bitmap backImage = DisplayUtils.scaleBitmap(ImageCacheUtils.getCachedBitmap(this,
				"back.png"), backWidth, backHeight);
		backButton.setImageBitmap(backImage);
		// Color.alpha(0) is 0, so the background first becomes transparent and is then replaced by
		// a state list that darkens only while the button is pressed and enabled.
		backButton.setBackgroundColor(Color.alpha(0));
		StateListDrawable stateDrawable = new StateListDrawable();
		ColorDrawable d = new ColorDrawable(Color.argb(50, 0, 0, 0));
		stateDrawable.addState(
				new int[] { android.R.attr.state_pressed,
						android.R.attr.state_enabled }, d);
		backButton.setBackgroundDrawable(stateDrawable);
		backButton.setOnClickListener(new ActivityCloseListener(this));
		titleBar.addView(backButton);
		titleBar.addView(titleView);
		rootLayout.addView(titleBar);
	}

	/**
	 * Delegates to the default handling, which finishes the activity.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		handler = new Handler();
		appWallKey = intent
				.getStringExtra(Keys.APP_WALL_KEY);
		// The theme and the no-title feature are set before setContentView, which
		// requestWindowFeature requires.
		this.setTheme(android.R.style.Theme_Light);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		rootLayout = new LinearLayout(this);
		LinearLayout.LayoutParams rlParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		rootLayout.setLayoutParams(rlParams);
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		rootLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		rootLayout.setBackgroundColor(Color.WHITE);
		this.createTitleBar();
		contentLayout = new RelativeLayout(this);
		LayoutParams contentLp = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		contentLayout.setLayoutParams(contentLp);
		rootLayout.addView(contentLayout);

		// The first-page task starts after contentLayout exists, so its results have a place to
		// go.
		new FirstPageLoadTask(this).execute();
		this.setContentView(rootLayout);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Only the idle state can trigger paging; touch scrolling and flinging do nothing.
		switch (scrollState) {
		case OnScrollListener.SCROLL_STATE_IDLE:
			// When scrolling stops with the last row in view, the next page starts at the current
			// count of ads, without the footer row, so 20 ads plus the footer pass 20.
			int lastPosition = listView.getLastVisiblePosition();
			if (lastPosition >= listView.getCount() - 1) {
				loadAppList(adapter.getCount());
			}
			break;
		case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			break;
		case OnScrollListener.SCROLL_STATE_FLING:
			break;
		}
	}

}
