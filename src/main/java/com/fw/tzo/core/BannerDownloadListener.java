package com.fw.tzo.core;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.fw.tzo.model.bean.BannerAdInfo;
import com.fw.tzo.widget.AutoScrollViewPager;

/**
 * The download button of a download ad's overlay: starts the download, then the banner turns again.
 */
class BannerDownloadListener extends BannerDismissListener {

	BannerDownloadListener(BannerBusiness business, AutoScrollViewPager pager, RelativeLayout rootLayout,
			RelativeLayout overlay, Context context, BannerAdInfo adInfo) {
		super(business, pager, rootLayout, overlay, context, adInfo);
	}

	@Override
	public void onClick(View v) {
		// The download starts first; super then removes the overlay and restarts scrolling.
		business.startDownload(context, adInfo);
		super.onClick(v);
	}
}
