package com.fw.tzo.core;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.fw.tzo.model.bean.BannerAdInfo;
import com.fw.tzo.widget.AutoScrollViewPager;

/**
 * A tap on a download ad's overlay outside its button: the overlay goes and the banner turns again.
 */
class BannerDismissListener implements View.OnClickListener {

	final BannerBusiness business;
	final AutoScrollViewPager pager;
	final RelativeLayout rootLayout;
	final RelativeLayout overlay;
	final Context context;
	final BannerAdInfo adInfo;

	BannerDismissListener(BannerBusiness business, AutoScrollViewPager pager, RelativeLayout rootLayout,
			RelativeLayout overlay, Context context, BannerAdInfo adInfo) {
		this.business = business;
		this.pager = pager;
		this.rootLayout = rootLayout;
		this.overlay = overlay;
		this.context = context;
		this.adInfo = adInfo;
	}

	@Override
	public void onClick(View v) {
		// Undoes what the ad click did: the overlay is removed and scrolling starts again.
		rootLayout.removeView(overlay);
		pager.startAutoScroll();
	}
}
