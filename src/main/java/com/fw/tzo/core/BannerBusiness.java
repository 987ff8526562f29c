/*
 * Drives banner ads, business type 2. loadBanner remembers the target container and issues an
 * inherited requestAds call whose BannerLoadCallback gets the listener, context and container. The
 * package fields hold the pager, adapter, base URL, container, ad count and a refresh interval for
 * code working with this singleton. For ads that offer a download, buildDownloadOverlay makes a
 * translucent layer with a download button, and startDownload hands the ad to DownloadService.
 */
package com.fw.tzo.core;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.fw.tzo.adapter.ListPagerAdapter;
import com.fw.tzo.common.Keys;
import com.fw.tzo.model.bean.BannerAdInfo;
import com.fw.tzo.service.DownloadService;
import com.fw.tzo.util.DisplayUtils;
import com.fw.tzo.util.DrawableUtils;
import com.fw.tzo.widget.AutoScrollViewPager;

public class BannerBusiness extends AdBusiness<BannerAdInfo> {

	private static BannerBusiness instance = null;

	public static BannerBusiness getInstance() {
		if (instance == null) {
			instance = new BannerBusiness();
		}
		return instance;
	}

	@Override
	public int getBusinessType() {
		return 2;
	}

	AutoScrollViewPager pager;
	ListPagerAdapter adapter;
	String baseUrl;
	ViewGroup container;
	int adCount;
	/**
	 * Milliseconds: 30 * 1000 = 30000, i.e. 30 seconds.
	 */
	Long refreshInterval = Long.valueOf(30*1000);

	public void loadBanner(final Context context, Handler handler, final ViewGroup container,
			final FwBannerListener listener) {
		// Kept on the singleton, so a later loadBanner call replaces the previous container.
		this.container = container;
		requestAds(this.getBusinessType(), handler, new BannerLoadCallback(this, listener, context, container));

	}

	

	/**
	 * Same service intent as the interstitial helper, but tagged with this class's business type
	 * 2.
	 */
	void startDownload(Context context, BannerAdInfo adInfo) {
		Intent downloadIntent = new Intent(context, DownloadService.class);
		downloadIntent.putExtra(Keys.adInfoKey, adInfo);
		downloadIntent.putExtra(Keys.businessTypeKey, this.getBusinessType());
		downloadIntent.putExtra("CE327D4DFB13C77B4C455EB393B0CC85", 1);
		context.startService(downloadIntent);
	}

	/**
	 * Grey translucent layer the size of the banner with a centered 100x40dp button; the button's
	 * taps go to BannerDownloadListener and taps on the rest of the layer go to
	 * BannerDismissListener. The caller must attach the returned layer.
	 */
	final RelativeLayout buildDownloadOverlay(Context context, AutoScrollViewPager autoScrollPager,
			RelativeLayout.LayoutParams bannerLayoutParams, final RelativeLayout rootLayout, BannerAdInfo adInfo) {

		RelativeLayout parent = new RelativeLayout(context);
		parent.setLayoutParams(bannerLayoutParams);
		parent.setBackgroundColor(Color.parseColor("#aaaaaaaa"));

		Button downloadButton = new Button(context);
		downloadButton.setText("\u7acb\u5373\u4e0b\u8f7d");
		RelativeLayout.LayoutParams downbuttonLayoutParams = new RelativeLayout.LayoutParams(
				DisplayUtils.dpToPx(context, 100.0F), DisplayUtils.dpToPx(context, 40.0F));
		downbuttonLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		downloadButton.setLayoutParams(downbuttonLayoutParams);
		// The yellow fill and 12sp size are replaced a few lines down by the selector background
		// and 18sp.
		downloadButton.setBackgroundColor(Color.YELLOW);
		downloadButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);

		Drawable id_focus_drawable = DrawableUtils.createShape(Color.parseColor("#224d1f"), 15, false);
		Drawable id_out_drawable = DrawableUtils.createShape(Color.parseColor("#53bd4c"), 15, false);
		Drawable bg_drawable = DrawableUtils.createSelector(id_focus_drawable, id_out_drawable);

		downloadButton.setBackgroundDrawable(bg_drawable);
		downloadButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
		downloadButton.setTextColor(DrawableUtils.createColorStateList(Color.WHITE, Color.GRAY));
		downloadButton.setOnClickListener(new BannerDownloadListener(this, autoScrollPager, rootLayout, parent, context, adInfo));
		parent.addView(downloadButton);
		parent.setOnClickListener(new BannerDismissListener(this, autoScrollPager, rootLayout, parent, context, adInfo));
		return parent;
	}

	

}
