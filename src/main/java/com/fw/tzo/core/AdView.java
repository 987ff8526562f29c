/*
 * Builds an interstitial ad view: a transparent full-size backdrop, a centered holder sized from
 * the screen, and inside the holder an auto-scrolling pager with one page per ad, either a web
 * page or a remote image. A close icon sits on the holder's top-right corner. The constructor
 * measures the screen first because initViews sizes everything from screenWidth and screenHeight.
 * The pager's start page comes from shared preferences and its scroll interval from the first ad's
 * show time. buildDownloadOverlay and startDownload are package-visible helpers, and every
 * listener created here is given this view.
 */
package com.fw.tzo.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fw.tzo.activity.JsInterface;
import com.fw.tzo.adapter.ListPagerAdapter;
import com.fw.tzo.common.Keys;
import com.fw.tzo.loopj.android.image.SmartImageView;
import com.fw.tzo.model.bean.TableplaqueAdInfo;
import com.fw.tzo.service.DownloadService;
import com.fw.tzo.util.DisplayUtils;
import com.fw.tzo.util.DrawableUtils;
import com.fw.tzo.util.ImageCacheUtils;
import com.fw.tzo.widget.AutoScrollViewPager;
import com.fw.tzo.widget.MyRelativeLayout;
import com.fw.tzo.widget.ProgressWebView;

import java.util.ArrayList;
import java.util.List;

public class AdView extends RelativeLayout {
	Context context;
	/**
	 * Ads to show, one pager page each; it must hold at least one entry because initViews reads
	 * the first one.
	 */
	List<TableplaqueAdInfo> adInfos;
	int currentPage;
	InterstitialDialog listener;
	private int screenWidth;
	private int screenHeight;

	public AdView(Context context, List<TableplaqueAdInfo> tables, InterstitialDialog sdkInterstitialListener) {
		super(context);
		this.adInfos = tables;
		this.listener = sdkInterstitialListener;
		// Must run before initViews, which sizes the dialog from the two screen fields.
		computeScreenSize(context);
		initViews(context);
	}

	private void initViews(Context context) {
		this.context = context;
		// dialog takes 85% of the shorter screen side, with a 7:5 aspect ratio
		int dialogWidth = (int) ((screenWidth < screenHeight ? screenWidth : screenHeight) * 0.85);
		// For a 1080x1920 screen: 1080 * 0.85 = 918 wide, and 918 * 5 / 7 = 655 high after integer
		// division.
		int dialogHeight = dialogWidth * 5 / 7;

		LinearLayout fuLayout = new LinearLayout(context);
		// Full-size transparent backdrop behind the holder; it is also handed to the page listener
		// below.
		fuLayout.setId(141972486);
		fuLayout.setBackgroundColor(Color.TRANSPARENT);
		this.addView(fuLayout, new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

		LayoutParams adHolderLayoutParams = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
		adHolderLayoutParams.addRule(CENTER_IN_PARENT);
		MyRelativeLayout adHolder = new MyRelativeLayout(context);
		// This id is the anchor for the close icon's RIGHT_OF and ABOVE rules, so it must stay
		// unique in this layout.
		adHolder.setId(141972487);
		adHolder.setBackgroundColor(0);
		this.addView(adHolder, adHolderLayoutParams);

		LayoutParams bannerLayoutParams = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
		bannerLayoutParams.addRule(CENTER_IN_PARENT);
		AutoScrollViewPager imageScrollPager = new AutoScrollViewPager(context);
		imageScrollPager.setLayoutParams(bannerLayoutParams);
		// The holder gets a reference to the pager here, before the pager is added to it further
		// down.
		adHolder.setAutoScrollViewPager(imageScrollPager);

		// Auto scroll pager
		List<View> pagerItems = new ArrayList<View>();
		// Each image ad's path is appended to this resource base address.
		String baseUrl = InterstitialBusiness.getInstance().getSetting(context, 3).getResourcesAddr();

		final ImageView closeImage = new ImageView(context);
		// The close icon is loaded from the image cache, scaled to a 25dp square and left
		// invisible; each image load below is given a CloseButtonShowListener that holds it.
		Bitmap closeBitmap = DisplayUtils.toBitmap(ImageCacheUtils.getCachedDrawable(context, "dm_cover_close.png"));
		int closeWidth = DisplayUtils.dpToPx(context, 25.0F);
		Bitmap b = DisplayUtils.scaleBitmap(closeBitmap, closeWidth, closeWidth);
		closeImage.setImageBitmap(b);
		closeImage.setVisibility(View.INVISIBLE);

		for (TableplaqueAdInfo adInfo : this.adInfos) {
			// Kind 4 ads become web pages; every other kind is treated as an image.
			if (4 == adInfo.getKind()) {
				WebView webView = new ProgressWebView(context);
				String url = adInfo.getUrl();
				// The bridge is registered before loadUrl so the page sees it from its first load.
				webView.addJavascriptInterface(new JsInterface(context, adInfo, InterstitialBusiness.getInstance()),
						Keys.jsInterfaceName);
				webView.loadUrl(url);
				pagerItems.add(webView);
			} else {
				// Image ad
				SmartImageView image = new SmartImageView(context);
				image.setAdjustViewBounds(true);
				image.setScaleType(ImageView.ScaleType.FIT_XY);
				image.setImageUrl(baseUrl + adInfo.getTablePlaqueImg(), new CloseButtonShowListener(this, closeImage));
				// Taps get the pager, banner params and holder, so the listener can work on the
				// surrounding layout.
				image.setOnClickListener(new AdItemClickListener(this, image, adInfo, imageScrollPager,
						bannerLayoutParams, adHolder, context));
				pagerItems.add(image);
			}
		}

		imageScrollPager.setAdapter(new ListPagerAdapter(pagerItems));
		imageScrollPager
				.setOnPageChangeListener(new BannerPageListener(this, adInfos, fuLayout, context));
		// Start page is stored under "currentPage" in the "currentPage" preferences file; a
		// missing value defaults to 1 and a stored 0 is also mapped to 1, so the pager never
		// starts on page 0.
		SharedPreferences preferences = context.getSharedPreferences("currentPage", 0);
		currentPage = preferences.getInt("currentPage", 1);
		if (currentPage == 0)
			currentPage = 1;
		imageScrollPager.setCurrentItem(currentPage, true);
		// Only the first ad's show time, in seconds, sets the interval for every page; e.g. a show
		// time of 8 gives 8000 ms.
		TableplaqueAdInfo firstAd = adInfos.get(0);
		int duration = 5000;// default interval
		if (firstAd != null && firstAd.getShowTime() != null)
			duration = firstAd.getShowTime() * 1000;
		imageScrollPager.startAutoScroll(duration);
		imageScrollPager.setInterval(duration);

		imageScrollPager.setId(141972480);
		adHolder.addView(imageScrollPager);

		LayoutParams closeLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// RIGHT_OF and ABOVE put the icon outside the holder's top-right corner; the negative 20dp
		// left and bottom margins pull it back so it overlaps that corner.
		closeLayoutParams.addRule(RelativeLayout.RIGHT_OF, 141972487);
		closeLayoutParams.addRule(RelativeLayout.ABOVE, 141972487);
		closeLayoutParams.leftMargin = -DisplayUtils.dpToPx(context, 20.0F);
		closeLayoutParams.bottomMargin = -DisplayUtils.dpToPx(context, 20.0F);
		closeImage.setLayoutParams(closeLayoutParams);
		closeImage.setOnClickListener(new AdCloseListener(this));
		this.addView(closeImage);

	}

	/**
	 * Builds a grey translucent layer the size of the banner with a centered 100x40dp button.
	 * Tapping the button goes to AdPagerClickListener and tapping the rest of the layer goes to
	 * AdInterstitialClickListener; both get the pager, root layout, this layer and the ad. The
	 * caller must attach the returned layer, since nothing here adds it to a parent. It also
	 * replaces the stored context.
	 */
	final RelativeLayout buildDownloadOverlay(Context context, AutoScrollViewPager autoScrollPager,
			LayoutParams bannerLayoutParams, final RelativeLayout rootLayout, TableplaqueAdInfo adInfo) {
		this.context = context;
		RelativeLayout parent = new RelativeLayout(context);
		parent.setLayoutParams(bannerLayoutParams);
		parent.setBackgroundColor(Color.parseColor("#aaaaaaaa"));

		Button downloadButton = new Button(context);
		downloadButton.setText("\u7acb\u5373\u4e0b\u8f7d");
		LayoutParams downbuttonLayoutParams = new RelativeLayout.LayoutParams(DisplayUtils.dpToPx(context, 100.0F),
				DisplayUtils.dpToPx(context, 40.0F));
		downbuttonLayoutParams.addRule(CENTER_IN_PARENT);
		downloadButton.setLayoutParams(downbuttonLayoutParams);
		// The yellow fill and 12sp size set here are replaced below by the selector background and
		// 18sp.
		downloadButton.setBackgroundColor(Color.YELLOW);
		downloadButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);

		Drawable id_focus_drawable = DrawableUtils.createShape(Color.parseColor("#224d1f"), 15, false);
		Drawable id_out_drawable = DrawableUtils.createShape(Color.parseColor("#53bd4c"), 15, false);

		// Selector built from a darker and a lighter green shape, giving the button its
		// state-dependent background.
		Drawable bg_drawable = DrawableUtils.createSelector(id_focus_drawable, id_out_drawable);

		downloadButton.setBackgroundDrawable(bg_drawable);
		downloadButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
		downloadButton.setTextColor(DrawableUtils.createColorStateList(Color.WHITE, Color.GRAY));
		downloadButton.setOnClickListener(new AdPagerClickListener(this, autoScrollPager, rootLayout, parent, adInfo));

		parent.addView(downloadButton);
		parent.setOnClickListener(
				new AdInterstitialClickListener(this, autoScrollPager, rootLayout, parent, adInfo));
		return parent;
	}

	/**
	 * Hands the ad to DownloadService with business type 3 and a fixed extra set to 1; the service
	 * does the download.
	 */
	final void startDownload(Context context, TableplaqueAdInfo adInfo) {
		Intent downloadIntent = new Intent(context, DownloadService.class);
		downloadIntent.putExtra(Keys.adInfoKey, adInfo);
		downloadIntent.putExtra(Keys.businessTypeKey, 3);
		downloadIntent.putExtra("CE327D4DFB13C77B4C455EB393B0CC85", 1);
		context.startService(downloadIntent);
	}

	/**
	 * Reads the default display's pixel size. Widths of 320 px or less are multiplied by density
	 * and rounded up, e.g. 320x480 at density 1.5 becomes 480x720; wider screens are kept as
	 * reported.
	 */
	private void computeScreenSize(Context context) {
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(dm);
		float density = dm.density;
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;

		if (screenWidth <= 320) {
			screenWidth = (int) Math.ceil(screenWidth * density);
			screenHeight = (int) Math.ceil(screenHeight * density);
		}
	}
}
