package com.fw.tzo.core;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fw.tzo.adapter.ListPagerAdapter;
import com.fw.tzo.adload.LoadCallback;
import com.fw.tzo.adload.task.TaskExecutor;
import com.fw.tzo.common.Keys;
import com.fw.tzo.db.dao.Setting;
import com.fw.tzo.loopj.android.image.SmartImageView;
import com.fw.tzo.model.BusinessDataContext;
import com.fw.tzo.model.bean.BannerAdInfo;
import com.fw.tzo.util.IntentFactory;
import com.fw.tzo.widget.AutoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the loaded banner ads in the container as an auto-turning pager of their images, tells the
 * listener, handles clicks on the ads and loads the banner again after the refresh interval.
 */
class BannerLoadCallback implements LoadCallback<BannerAdInfo>, View.OnClickListener, Runnable {

	final BannerBusiness business;
	final FwBannerListener listener;
	final Context context;
	final ViewGroup container;
	private Handler handler;
	/**
	 * These fields belong to the latest banner shown, and onClick uses them, so a click acts on
	 * the newest pager.
	 */
	private AutoScrollViewPager pager;
	private RelativeLayout rootLayout;
	private RelativeLayout.LayoutParams bannerLayoutParams;

	BannerLoadCallback(BannerBusiness business, FwBannerListener listener, Context context, ViewGroup container) {
		this.business = business;
		this.listener = listener;
		this.context = context;
		this.container = container;
	}

	@Override
	public void onLoaded(BusinessDataContext<BannerAdInfo> content) {
		// The handler comes from the load context and is reused to post the refresh.
		handler = content.getHandler();
		List<BannerAdInfo> ads = AdBusiness.adList(content);
		if (ads.isEmpty()) {
			if (listener != null) {
				listener.onFailure();
			}
		} else {
			show(ads);
			if (listener != null) {
				listener.onSuccess();
			}
		}
		// The refresh is scheduled whether or not ads came, so a failed load is tried again after
		// the interval.
		handler.postDelayed(this, business.refreshInterval);
	}

	private void show(List<BannerAdInfo> ads) {
		// a refresh replaces this container's own banner
		for (int i = container.getChildCount() - 1; i >= 0; i--) {
			View old = container.getChildAt(i);
			// Only a wrapper whose first child is an AutoScrollViewPager is removed; other views
			// in the container stay.
			if (old instanceof ViewGroup && ((ViewGroup) old).getChildAt(0) instanceof AutoScrollViewPager) {
				((AutoScrollViewPager) ((ViewGroup) old).getChildAt(0)).stopAutoScroll();
				container.removeView(old);
			}
		}
		Setting setting = business.getSetting(context, business.getBusinessType());
		// A missing setting or address gives an empty base, so the image URLs are the bare image
		// paths.
		business.baseUrl = setting == null || setting.getResourcesAddr() == null ? "" : setting.getResourcesAddr();
		business.adCount = ads.size();

		// the banner images are 640 x 100
		int width = context.getResources().getDisplayMetrics().widthPixels;
		rootLayout = new RelativeLayout(context);
		// The height keeps the 640:100 ratio with integer division, e.g. a width of 1080 gives
		// 168.
		rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width * 100 / 640));
		bannerLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		pager = new AutoScrollViewPager(context);
		pager.setLayoutParams(bannerLayoutParams);

		List<View> pages = new ArrayList<View>();
		for (BannerAdInfo ad : ads) {
			SmartImageView image = new SmartImageView(context);
			image.setScaleType(ImageView.ScaleType.FIT_XY);
			image.setImageUrl(business.baseUrl + ad.getBannerImg());
			image.setTag(ad);
			image.setOnClickListener(this);
			pages.add(image);
			// Every ad is reported as shown (event 3) when its page is built, not when it turns
			// into view.
			business.sendEventAsync(context, ad, 3);
		}
		business.adapter = new ListPagerAdapter(pages);
		pager.setAdapter(business.adapter);
		int interval = 5000;
		// The first ad's show time, in seconds, sets the interval for all pages; e.g. 8 gives 8000
		// ms. A null or 0 keeps 5000 ms.
		if (ads.get(0).getShowTime() != null && ads.get(0).getShowTime() > 0) {
			interval = ads.get(0).getShowTime() * 1000;
		}
		pager.setInterval(interval);
		pager.startAutoScroll(interval);

		rootLayout.addView(pager);
		container.addView(rootLayout);
	}

	/** A click on an ad: a download ad shows its overlay, a page or a link opens. */
	@Override
	public void onClick(View v) {
		BannerAdInfo ad = (BannerAdInfo) v.getTag();
		Integer kind = ad.getKind();
		// An ad with no kind does nothing on click.
		if (kind == null) {
			return;
		}
		// A download ad sends no click event here; the overlay's button starts the download.
		if (kind == 2) {
			pager.stopAutoScroll();
			rootLayout.addView(business.buildDownloadOverlay(context, pager, bannerLayoutParams, rootLayout, ad));
		} else if (kind == 1) {
			business.sendEventAsync(context, ad, 4);
			Intent intent = new Intent().setClassName(context, "com.fw.tzo.activity.WebActivity");
			intent.putExtra(Keys.adInfoKey, ad);
			intent.putExtra(Keys.businessTypeKey, business.getBusinessType());
			// NEW_TASK is required because the context may not be an activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} else if (kind == 3) {
			business.sendEventAsync(context, ad, 4);
			IntentFactory.openUrl(context, ad.getUrl());
		}
	}

	/** The refresh interval is over: load the banner again. */
	@Override
	public void run() {
		// Reloads on a pool thread with the same container and listener; show() then replaces the
		// old banner.
		TaskExecutor.getInstance().execute(new BannerInitWithListenerTask(context, handler, container, listener));
	}
}
