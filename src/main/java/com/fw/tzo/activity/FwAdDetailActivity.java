/*
 * Shows the detail page for one ad passed in the launching intent, and picks by the ad's type
 * between a JavaScript-enabled web page, a layout built in code, or handing the URL off and
 * finishing. onCreate reads the extras, resolves the image base URL, reports an event and, for
 * channel 1, posts a notification before choosing the page. For the built layout, buildRootLayout
 * assembles a title bar, a bottom bar and a scrolling detail area, and install and file state
 * decide what the action button does. The detail area starts a background load of other apps into
 * appListContainer, which showLoadingView, showMoreApps and showLoadFailedView fill. A static
 * stack shared by all instances tracks open detail pages, and a download progress receiver
 * registered here is unregistered in onDestroy.
 */
package com.fw.tzo.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fw.tzo.common.Constants;
import com.fw.tzo.core.AdBusiness;
import com.fw.tzo.core.AppWallBusiness;
import com.fw.tzo.db.dao.DownloadInfo;
import com.fw.tzo.db.dao.DownloadSuccessInfo;
import com.fw.tzo.db.dao.Setting;
import com.fw.tzo.loopj.android.image.SmartImageView;
import com.fw.tzo.model.bean.AdInfo;
import com.fw.tzo.model.bean.AppWallAdInfo;
import com.fw.tzo.util.DisplayUtils;
import com.fw.tzo.util.DrawableUtils;
import com.fw.tzo.util.ImageCacheUtils;
import com.fw.tzo.util.IntentFactory;
import com.fw.tzo.util.ReflectUtil;
import com.fw.tzo.util.NotificationUtil;
import com.fw.tzo.widget.ProgressWebView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.Stack;

/**
 * Every view is built in code rather than inflated, so each RelativeLayout rule refers to the ID_
 * constants below, and a view must get its id before any rule that points at it is laid out.
 */
public class FwAdDetailActivity extends Activity {
	private RelativeLayout titleBar;
	private LinearLayout bottomBar;
	private LinearLayout detailContainer;
	private ImageButton backButton;
	private SmartImageView iconImage;
	private TextView titleText;
	private ImageView safetyBadge;
	/**
	 * Obtained from the application context in onCreate before any layout is built, because
	 * buildBottomBar calls it during buildRootLayout.
	 */
	AdBusiness<?> downloadManager;
	private ListView moreAppsList;
	private TextView nameText;
	private TextView versionText;
	private TextView sizeText;
	private ImageView dividerView;
	private TextView descriptionTitle;
	private TextView descriptionText;
	private TextView hotTitleText;
	private RelativeLayout headerLayout;
	/**
	 * Ids for the views placed by RelativeLayout rules; each must be unique within the layout it
	 * sits in, or BELOW, RIGHT_OF and ALIGN rules bind to the wrong view.
	 */
	private final int ID_ICON = 0x100;
	private final int ID_BADGE = 0x101;
	private final int ID_NAME = 0x102;
	private final int ID_VERSION = 0x103;
	private final int ID_TITLE_BAR = 0x104;
	private final int ID_BOTTOM_BAR = 0x105;
	private final int ID_UNUSED = 0x106;
	private final int ID_MORE_TITLE = 0x107;
	private final int ID_FAIL_ICON = 0x108;
	private final int ID_FAIL_TITLE = 0x109;
	private final int ID_LOADING_TEXT = 0x110;
	Button actionButton;
	Button highSpeedButton;
	private RelativeLayout rootLayout;
	private RelativeLayout moreAppsFooter;
	/**
	 * Holds the more-apps area; loadMoreApps creates it inside buildDetailContent, and the
	 * loading, failure and list views are all added to it later.
	 */
	RelativeLayout appListContainer;
	private HorizontalScrollView screenshotScroll;
	private GridView screenshotGrid;
	AppWallAdapter moreAppsAdapter;
	/**
	 * Read from the intent extra in onCreate and used by nearly every builder method, so it must
	 * be set before buildRootLayout runs.
	 */
	AdInfo adInfo;
	/**
	 * Holds only the single ad from the intent; buildBottomBar takes its download URL from element
	 * 0.
	 */
	List<AdInfo> adInfoList = new ArrayList<AdInfo>();
	String downloadPath;
	/**
	 * A translucent gray shown on the icon view before the icon URL is applied in bindAdInfo.
	 */
	Drawable placeholderDrawable = new ColorDrawable(Color.argb(30, 0, 0, 0));
	/**
	 * Prefix joined to the ad's relative icon path; taken from the setting that onCreate finds
	 * first.
	 */
	String imageBaseUrl;
	Bitmap bitmap;
	private DownloadProgressReceiver downloadProgressReceiver;
	/**
	 * Static, so one stack is shared by every instance of this activity; it is created lazily in
	 * addToActivityStack and set back to null on back press.
	 */
	static Stack<Activity> activityStack;
	RelativeLayout contentLayout;
	int extraFlag;
	private boolean openedDirectly;
	/**
	 * Defaults to 1 when the intent has no channel extra; it selects the business instance, the
	 * download server and the download subfolder.
	 */
	int channel;
	String sourceTag;
	NotificationManager notificationManager;
	Notification notification;
	private ScrollView scrollView;
	ProgressBar progressBar;

	/**
	 * Copies the ad's identity, network switches, icon, URL, package and size into a new record,
	 * and adds the caller's download type, ad type and completion time. The record always starts
	 * with its installed flag set to false.
	 */
	final DownloadInfo buildDownloadInfo(int downloadType, AdInfo adInfo, int adType, long completeTime){
		DownloadInfo downloadInfo = new DownloadInfo();
		downloadInfo.setAdId(adInfo.getAdId());
		downloadInfo.setCompleteTime(completeTime);
		downloadInfo.setAppName(adInfo.getTitle());
		downloadInfo.setG2Switches(adInfo.getG2Switches());
		downloadInfo.setG3Switches(adInfo.getG3Switches());
		downloadInfo.setWifiSwitches(adInfo.getWifiSwitches());
		downloadInfo.setIsInstalled(false);
		downloadInfo.setIcon(adInfo.getIconUrl());
		downloadInfo.setUrl(adInfo.getUrl());
		downloadInfo.setDownloadType(downloadType);
		downloadInfo.setAdType(adType);
		downloadInfo.setRecommend(adInfo.getRecommend());
		downloadInfo.setPackageName(adInfo.getPackageName());
		downloadInfo.setAppSize(adInfo.getSize());
		return downloadInfo;
	}
	
	/**
	 * Copies every field that buildDownloadInfo sets into a success record, except the installed
	 * flag, which is not carried over.
	 */
	DownloadSuccessInfo toDownloadSuccessInfo(DownloadInfo downloadInfo){
		DownloadSuccessInfo successInfo = new DownloadSuccessInfo();
		successInfo.setAdId(downloadInfo.getAdId());
		successInfo.setCompleteTime(downloadInfo.getCompleteTime());
		successInfo.setAppName(downloadInfo.getAppName());
		successInfo.setG2Switches(downloadInfo.getG2Switches());
		successInfo.setG3Switches(downloadInfo.getG3Switches());
		successInfo.setWifiSwitches(downloadInfo.getWifiSwitches());
		successInfo.setIcon(downloadInfo.getIcon());
		successInfo.setUrl(downloadInfo.getUrl());
		successInfo.setDownloadType(downloadInfo.getDownloadType());
		successInfo.setAdType(downloadInfo.getAdType());
		successInfo.setRecommend(downloadInfo.getRecommend());
		successInfo.setPackageName(downloadInfo.getPackageName());
		successInfo.setAppSize(downloadInfo.getAppSize());
		return successInfo;
	}
	
	/**
	 * Fills the title bar and header views from the ad, so it can only run after buildRootLayout
	 * has created them. The icon URL is imageBaseUrl followed by the ad's icon path, and the
	 * version and size get fixed label prefixes.
	 */
	private void bindAdInfo(AdInfo adInfo){
		titleText.setText(adInfo.getTitle());
		iconImage.setImageUrl(imageBaseUrl + adInfo.getIconUrl());
		nameText.setText(adInfo.getName());
		versionText.setText("版本：" + adInfo.getVersion());
		sizeText.setText("大小：" + adInfo.getSize());
		descriptionText.setText(adInfo.getDescription());
	}
	
	/**
	 * Keeps the receiver in a field so onDestroy can unregister it. It is built with the partial
	 * file, and it only gets intents whose action is the download progress constant.
	 */
	void registerDownloadReceiver(File file){
		downloadProgressReceiver = new DownloadProgressReceiver(this, file);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Constants.ACTION_DOWNLOAD_PROGRESS);
		registerReceiver(downloadProgressReceiver, intentFilter);
	}

	/**
	 * Fills appListContainer with a list of other apps and sizes the container so it shows at most
	 * four rows plus the 66dp footer. The passed list is changed in place, because the ad on this
	 * page is removed from it.
	 */
	void showMoreApps(List<AppWallAdInfo> appInfos) {
		moreAppsList = new ListView(this);
		RelativeLayout.LayoutParams moreAppsListParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		moreAppsList.setLayoutParams(moreAppsListParams);
		buildMoreAppsFooter();
		moreAppsList.addFooterView(moreAppsFooter);
		// Blocks focus on row children so taps reach the list's item click listener and not the
		// child views.
		moreAppsList.setDescendantFocusability(ListView.FOCUS_BLOCK_DESCENDANTS);
		// leave out the ad that is shown on this page
		List<AppWallAdInfo> sameAds = new ArrayList<AppWallAdInfo>();
		// Matches are gathered first and removed afterward, because removing from the list while
		// the for-each loop walks it would throw a ConcurrentModificationException. Ids are
		// compared as int values, since == on two Integer objects compares references.
		for(AppWallAdInfo appInfo : appInfos){
			if(appInfo.getAdId().intValue() == adInfo.getAdId().intValue()){
				sameAds.add(appInfo);
			}
		}
		appInfos.removeAll(sameAds);
		moreAppsAdapter = new AppWallAdapter(this, appInfos);
		moreAppsList.setAdapter(moreAppsAdapter);

		moreAppsList.setOnItemClickListener(new MoreAppsItemClickListener(this));
		// Caps the visible rows at four: for example, 6 apps give 4 × 60dp + 66dp = 306dp, and 2
		// apps give 2 × 60dp + 66dp = 186dp. The 66dp matches the footer height set in
		// buildMoreAppsFooter.
		int count = appInfos.size() > 4 ? 4 : appInfos.size();
		LinearLayout.LayoutParams appListContainerParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, count * DisplayUtils.dpToPx(this, 60) + DisplayUtils.dpToPx(this, 66));
		appListContainer.setLayoutParams(appListContainerParams);
		appListContainer.addView(moreAppsList);
	}

	/**
	 * Build order matters: the title and bottom bars get their ids before buildScrollArea's rules
	 * refer to them, and buildBottomBar needs adInfo, adInfoList, downloadManager and channel,
	 * which onCreate has already set.
	 */
	private void buildRootLayout() {
		rootLayout = new RelativeLayout(this);
		RelativeLayout.LayoutParams rootLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		rootLayout.setLayoutParams(rootLayoutParams);
		rootLayout.setBackgroundColor(Color.rgb(242, 242, 242));
		buildTitleBar();
		buildBottomBar();
		buildScrollArea();
		rootLayout.addView(titleBar);
		rootLayout.addView(bottomBar);
		rootLayout.addView(scrollView);
	}
	
	private void buildScrollArea(){
		scrollView = new ScrollView(this);
		RelativeLayout.LayoutParams scrollViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		// Placing the scroll view between the two bars keeps its content from sliding under either
		// one, even though its height is MATCH_PARENT.
		scrollViewParams.addRule(RelativeLayout.BELOW, ID_TITLE_BAR);
		scrollViewParams.addRule(RelativeLayout.ABOVE, ID_BOTTOM_BAR);
		scrollView.setLayoutParams(scrollViewParams);
		buildDetailContent();
		scrollView.addView(detailContainer);
	}

	/**
	 * Lays out a 58dp bar pinned to the bottom with three children of weight 1 and width 0. The
	 * high-speed button and the progress bar start GONE, so at first the action button takes the
	 * whole width. The button's label and click action then depend on whether the app is installed
	 * and on what is already on disk.
	 */
	private void buildBottomBar() {
		bottomBar = new LinearLayout(this);
		RelativeLayout.LayoutParams bottomBarParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(this, 58));
		bottomBarParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		bottomBar.setLayoutParams(bottomBarParams);
		bottomBar.setBackgroundColor(Color.rgb(102, 102, 102));
		bottomBar.setId(ID_BOTTOM_BAR);
		bottomBar.setOrientation(LinearLayout.HORIZONTAL);
		actionButton = new Button(this);
		LinearLayout.LayoutParams actionButtonParams = new LinearLayout.LayoutParams(0, DisplayUtils.dpToPx(this, 42), 1.0f);
		actionButtonParams.leftMargin = DisplayUtils.dpToPx(this, 16);
		actionButtonParams.rightMargin = DisplayUtils.dpToPx(this, 12);
		actionButtonParams.gravity = Gravity.CENTER_VERTICAL;
		actionButton.setLayoutParams(actionButtonParams);
		actionButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		actionButton.setTextColor(DrawableUtils.createColorStateList(Color.WHITE, Color.GRAY));
		// The selector gets a darker shape and a lighter shape for the button's states.
		actionButton.setBackgroundDrawable(DrawableUtils.createSelector(DrawableUtils.createShape(Color.parseColor("#4d2d17"), 15, false),
				DrawableUtils.createShape(Color.parseColor("#e5a345"), 15, false)));
		highSpeedButton = new Button(this);
		LinearLayout.LayoutParams highSpeedButtonParams = new LinearLayout.LayoutParams(0, DisplayUtils.dpToPx(this, 42), 1.0f);
		highSpeedButtonParams.rightMargin = DisplayUtils.dpToPx(this, 16);
		highSpeedButtonParams.leftMargin = DisplayUtils.dpToPx(this, 8);
		highSpeedButtonParams.gravity = Gravity.CENTER_VERTICAL;
		highSpeedButton.setLayoutParams(highSpeedButtonParams);
		highSpeedButton.setText("高速下载");
		highSpeedButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		highSpeedButton.setTextColor(DrawableUtils.createColorStateList(Color.WHITE, Color.GRAY));
		highSpeedButton.setBackgroundDrawable(DrawableUtils.createSelector(DrawableUtils.createShape(Color.parseColor("#224d1f"), 15, false),
				DrawableUtils.createShape(Color.parseColor("#53bd4c"), 15, false)));
		highSpeedButton.setVisibility(Button.GONE);
		progressBar = new ProgressBar(this);
		LinearLayout.LayoutParams progressBarParams = new LinearLayout.LayoutParams(0, DisplayUtils.dpToPx(this, 20), 1.0f);
		progressBarParams.leftMargin = DisplayUtils.dpToPx(this, 8);
		progressBarParams.rightMargin = DisplayUtils.dpToPx(this, 8);
		progressBarParams.gravity = Gravity.CENTER_VERTICAL;
		progressBar.setLayoutParams(progressBarParams);
		// lets the default progress bar show a determinate progress
		ReflectUtil.setFieldValue(progressBar, "mOnlyIndeterminate", false);
		// This call only takes effect once the reflection line above has cleared the
		// indeterminate-only flag, so the two lines must stay in this order.
		progressBar.setIndeterminate(false);
		progressBar.setProgressDrawable(DrawableUtils.createProgressDrawable(Color.parseColor("#54bc4d")));
		progressBar.setBackgroundDrawable(DrawableUtils.createShape(Color.WHITE, 8, false));
		progressBar.setVisibility(ProgressBar.GONE);
		bottomBar.addView(actionButton);
		bottomBar.addView(highSpeedButton);
		bottomBar.addView(progressBar);
		// Installed apps get an open action; otherwise the download file's state picks between
		// download, resume-with-progress and install.
		boolean installed = downloadManager.isAppInstalled(this.getApplicationContext(), adInfo.getPackageName());
		if(installed){
			actionButton.setText("打开");
			actionButton.setOnClickListener(new OpenAppClickListener(this));
		} else {
			AdInfo firstAdInfo = adInfoList.get(0);
			// The full download URL is the channel's download server address joined to the ad's
			// relative URL.
			downloadPath = downloadManager.getDownloadServer(this, channel).getResourcesAddr();
			final String downloadUrl = downloadPath + firstAdInfo.getUrl();
			// Files go in a per-channel folder under external storage; mkdirs also creates any
			// missing parent folders.
			File downloadDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + Constants.DOWNLOAD_DIR + File.separator + channel);
			if(!downloadDir.exists()){
				downloadDir.mkdirs();
			}
			// The local name is the channel number followed by the URL's last path segment: for
			// example, channel 1 and a URL ending in /apps/game.apk give "1game.apk". Without the
			// channel prefix, the same file from two channels would share one name inside
			// different folders.
			File downloadedFile = new File(downloadDir, channel + downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1));
			if(downloadedFile.exists()){
				// a file smaller than the advertised size is an unfinished download
				if(downloadedFile.length() < Float.valueOf(adInfo.getSize().replace("M", "").trim()) * 1024 * 1024f){
					actionButton.setText("下载");
					registerDownloadReceiver(downloadedFile);
					actionButton.setOnClickListener(new ShowProgressClickListener(this));
				} else {
					actionButton.setText("安装");
					actionButton.setOnClickListener(new InstallApkClickListener(this, downloadedFile));
				}
			} else {
				actionButton.setText("下载");
				actionButton.setOnClickListener(new DownloadClickListener(this, downloadedFile));
			}
		}
	}

	/**
	 * Builds the vertical content inside the scroll view: the header row, the screenshot strip,
	 * the description heading and text, the "hot" heading, and the more-apps container.
	 * buildHeaderRow must run first, since this method adds the views it creates to headerLayout.
	 */
	private void buildDetailContent() {
		detailContainer = new LinearLayout(this);
		detailContainer.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams detailContainerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		detailContainer.setLayoutParams(detailContainerParams);
		buildHeaderRow();
		dividerView = new ImageView(this);
		RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(this, 2));
		// The divider is pinned to the bottom of the header row, under the icon and texts.
		dividerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		dividerView.setLayoutParams(dividerParams);
		ColorDrawable dividerDrawable = new ColorDrawable(Color.rgb(204, 204, 204));
		dividerView.setBackgroundDrawable(dividerDrawable);
		screenshotScroll = new HorizontalScrollView(this);
		LinearLayout.LayoutParams screenshotScrollParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		screenshotScrollParams.topMargin = DisplayUtils.dpToPx(this, 4);
		screenshotScrollParams.bottomMargin = DisplayUtils.dpToPx(this, 4);
		screenshotScroll.setLayoutParams(screenshotScrollParams);
		screenshotScroll.setVerticalScrollBarEnabled(false);
		screenshotScroll.setHorizontalScrollBarEnabled(false);
		LinearLayout screenshotWrapper = new LinearLayout(this);
		screenshotWrapper.setOrientation(LinearLayout.HORIZONTAL);
		screenshotGrid = new GridView(this);
		// One grid column per comma-separated screenshot URL, so the grid fits in a single row
		// that the horizontal scroll view pans across.
		String[] screenshotUrls = adInfo.getScreenshotUrls().split(",");
		if(screenshotUrls != null && screenshotUrls.length != 0){
			int length = screenshotUrls.length;
			// Width is n columns of 147dp, each followed by 10dp of spacing, minus the spacing
			// after the last column: 3 screenshots give 3 × 157 − 10 = 461dp. Each dp value is
			// converted to px separately before the arithmetic.
			screenshotGrid.setLayoutParams(new ViewGroup.LayoutParams((DisplayUtils.dpToPx(this, 147) + DisplayUtils.dpToPx(this, 10)) * length - DisplayUtils.dpToPx(this, 10), DisplayUtils.dpToPx(this, 244)));
			screenshotGrid.setColumnWidth(DisplayUtils.dpToPx(this, 147));
			screenshotGrid.setHorizontalSpacing(DisplayUtils.dpToPx(this, 10));
			screenshotGrid.setStretchMode(GridView.NO_STRETCH);
			screenshotGrid.setNumColumns(length);
			// A transparent selector hides the grid's tap highlight on the screenshots.
			screenshotGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
			screenshotGrid.setAdapter(new ImageListAdapter(this, Arrays.asList(screenshotUrls)));
			screenshotWrapper.addView(screenshotGrid);
			screenshotScroll.addView(screenshotWrapper);
		}
		descriptionTitle = new TextView(this);
		RelativeLayout.LayoutParams descriptionTitleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(this, 38));
		descriptionTitle.setLayoutParams(descriptionTitleParams);
		descriptionTitle.setPadding(DisplayUtils.dpToPx(this, 8), 0, 0, 0);
		descriptionTitle.setGravity(Gravity.CENTER_VERTICAL);
		descriptionTitle.setText("详情介绍：");
		descriptionTitle.setTextColor(Color.rgb(77, 77, 77));
		descriptionTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		ColorDrawable descriptionTitleDrawable = new ColorDrawable(Color.rgb(204, 204, 204));
		descriptionTitle.setBackgroundDrawable(descriptionTitleDrawable);
		descriptionText = new TextView(this);
		RelativeLayout.LayoutParams descriptionTextParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		descriptionText.setLayoutParams(descriptionTextParams);
		descriptionText.setPadding(DisplayUtils.dpToPx(this, 8), DisplayUtils.dpToPx(this, 8), DisplayUtils.dpToPx(this, 8), DisplayUtils.dpToPx(this, 8));
		descriptionText.setTextColor(Color.rgb(77, 77, 77));
		descriptionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		hotTitleText = new TextView(this);
		RelativeLayout.LayoutParams hotTitleTextParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				DisplayUtils.dpToPx(this, 38));
		hotTitleText.setLayoutParams(hotTitleTextParams);
		hotTitleText.setPadding(DisplayUtils.dpToPx(this, 8), 0, 0, 0);
		hotTitleText.setGravity(Gravity.CENTER_VERTICAL);
		hotTitleText.setText("时下最火爆流行：");
		hotTitleText.setTextColor(Color.rgb(77, 77, 77));
		hotTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		ColorDrawable hotTitleTextDrawable = new ColorDrawable(Color.rgb(204, 204, 204));
		hotTitleText.setBackgroundDrawable(hotTitleTextDrawable);
		headerLayout.addView(iconImage);
		headerLayout.addView(nameText);
		headerLayout.addView(safetyBadge);
		headerLayout.addView(versionText);
		headerLayout.addView(sizeText);
		headerLayout.addView(dividerView);
		detailContainer.addView(headerLayout);
		detailContainer.addView(screenshotScroll);
		detailContainer.addView(descriptionTitle);
		detailContainer.addView(descriptionText);
		detailContainer.addView(hotTitleText);
		// loadMoreApps must run before the next line, because it is what creates appListContainer.
		loadMoreApps();
		detailContainer.addView(appListContainer);
	}
	
	/**
	 * Starts with a 100dp container, which showMoreApps later resizes. The background task is
	 * keyed by this ad's id, and control returns at once without waiting for it.
	 */
	private void loadMoreApps(){
		appListContainer = new RelativeLayout(this);
		RelativeLayout.LayoutParams appListContainerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				DisplayUtils.dpToPx(this, 100));
		appListContainer.setLayoutParams(appListContainerParams);
		AppWallLoadTask moreAppsLoader = new AppWallLoadTask(this);
		moreAppsLoader.execute(adInfo.getAdId());
	}
	
	/**
	 * Adds a centered loading label and a looping animation below it to appListContainer. The
	 * label's id lets the image use a BELOW rule.
	 */
	final void showLoadingView(){
		TextView loadingText = new TextView(this);
		RelativeLayout.LayoutParams loadingTextParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		loadingTextParams.topMargin = DisplayUtils.dpToPx(this, 10);
		loadingTextParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		loadingText.setLayoutParams(loadingTextParams);
		loadingText.setText("正在加载");
		loadingText.setTextColor(Color.parseColor("#999999"));
		loadingText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		loadingText.setId(ID_LOADING_TEXT);
		appListContainer.addView(loadingText);
		ImageView loadingImage = new ImageView(this);
		RelativeLayout.LayoutParams loadingImageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		loadingImageParams.topMargin = DisplayUtils.dpToPx(this, 10);
		loadingImageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		loadingImageParams.addRule(RelativeLayout.BELOW, ID_LOADING_TEXT);
		loadingImage.setLayoutParams(loadingImageParams);
		// Four frames of 250ms each give a one-second cycle; setOneShot(false) makes it repeat
		// until the view is removed.
		AnimationDrawable loadingDrawable = new AnimationDrawable();
		loadingDrawable.addFrame(ImageCacheUtils.getCachedDrawable(this, "by_rloding_1.png"), 250);
		loadingDrawable.addFrame(ImageCacheUtils.getCachedDrawable(this, "by_rloding_2.png"), 250);
		loadingDrawable.addFrame(ImageCacheUtils.getCachedDrawable(this, "by_rloding_3.png"), 250);
		loadingDrawable.addFrame(ImageCacheUtils.getCachedDrawable(this, "by_rloding_4.png"), 250);
		loadingDrawable.setOneShot(false);
		loadingImage.setImageDrawable(loadingDrawable);
		AnimationDrawable animation = (AnimationDrawable)loadingImage.getDrawable();
		animation.start();
		appListContainer.addView(loadingImage);
	}
	
	/**
	 * Adds a failure block to appListContainer: an icon on the left, a title to its right, and a
	 * hint below the title that is also right of the icon. Both rules need the ids set here.
	 */
	final void showLoadFailedView(){
		RelativeLayout failedLayout = new RelativeLayout(this);
		RelativeLayout.LayoutParams failedLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		failedLayoutParams.topMargin = DisplayUtils.dpToPx(this, 10);
		failedLayout.setLayoutParams(failedLayoutParams);
		failedLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		ImageView failedIcon = new ImageView(this);
		failedIcon.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		Bitmap failedIconBitmap = ImageCacheUtils.getCachedBitmap(this, "by_mark.png");
		failedIcon.setImageBitmap(failedIconBitmap);
		failedIcon.setId(ID_FAIL_ICON);
		failedLayout.addView(failedIcon);
		TextView failedTitle = new TextView(this);
		RelativeLayout.LayoutParams failedTitleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		failedTitleParams.addRule(RelativeLayout.RIGHT_OF, ID_FAIL_ICON);
		failedTitleParams.leftMargin = DisplayUtils.dpToPx(this, 50);
		failedTitle.setLayoutParams(failedTitleParams);
		failedTitle.setText("加载失败！");
		failedTitle.setTextColor(Color.parseColor("#999999"));
		failedTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		failedTitle.setId(ID_FAIL_TITLE);
		failedLayout.addView(failedTitle);
		TextView tipsText = new TextView(this);
		RelativeLayout.LayoutParams tipsTextParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		tipsTextParams.addRule(RelativeLayout.BELOW, ID_FAIL_TITLE);
		tipsTextParams.addRule(RelativeLayout.RIGHT_OF, ID_FAIL_ICON);
		tipsTextParams.leftMargin = DisplayUtils.dpToPx(this, 10);
		tipsText.setLayoutParams(tipsTextParams);
		tipsText.setText("请检查您的网络配置");
		tipsText.setTextColor(Color.parseColor("#999999"));
		tipsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		failedLayout.addView(tipsText);
		appListContainer.addView(failedLayout);
	}

	/**
	 * Builds the list footer as a 66dp row with a right-aligned image and two lines of text. Its
	 * layout params are AbsListView's because it sits directly in the ListView, and its height is
	 * the 66dp that showMoreApps adds to the container.
	 */
	private void buildMoreAppsFooter() {
		moreAppsFooter = new RelativeLayout(this);
		moreAppsFooter.setBackgroundDrawable(DrawableUtils.createShape(Color.WHITE, 0, true));
		AbsListView.LayoutParams moreAppsFooterParams = new AbsListView.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				DisplayUtils.dpToPx(this, 66));
		moreAppsFooter.setLayoutParams(moreAppsFooterParams);
		ImageView safetyIcon = new ImageView(this);
		RelativeLayout.LayoutParams safetyIconParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		safetyIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
		safetyIconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		safetyIcon.setLayoutParams(safetyIconParams);
		safetyIcon.setPadding(0, 0, DisplayUtils.dpToPx(this, 10), 0);
		Bitmap safetyIconBitmap = ImageCacheUtils.getCachedBitmap(this, "by_surprise.png");
		safetyIcon.setImageBitmap(safetyIconBitmap);
		moreAppsFooter.addView(safetyIcon);
		TextView moreAppsTitle = new TextView(this);
		RelativeLayout.LayoutParams moreAppsTitleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		moreAppsTitleParams.leftMargin = DisplayUtils.dpToPx(this, 30);
		moreAppsTitleParams.topMargin = DisplayUtils.dpToPx(this, 3);
		moreAppsTitle.setLayoutParams(moreAppsTitleParams);
		moreAppsTitle.setText("发现更多好应用");
		moreAppsTitle.setTextColor(Color.parseColor("#52be4a"));
		moreAppsTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
		moreAppsTitle.setId(ID_MORE_TITLE);
		moreAppsFooter.addView(moreAppsTitle);
		TextView goMoreApps = new TextView(this);
		RelativeLayout.LayoutParams goMoreAppsParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		goMoreAppsParams.leftMargin = DisplayUtils.dpToPx(this, 50);
		// Placed under the title by id, so the title's setId must come before this view is laid
		// out.
		goMoreAppsParams.addRule(RelativeLayout.BELOW, ID_MORE_TITLE);
		goMoreApps.setLayoutParams(goMoreAppsParams);
		goMoreApps.setText("立即进入  >>");
		goMoreApps.setTextColor(Color.parseColor("#e6a443"));
		goMoreApps.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		moreAppsFooter.addView(goMoreApps);
	}

	/**
	 * Builds the 68dp header row: icon on the left, badge on the right, name between them, then
	 * version under the name and size to the right of the version. These views are only created
	 * here; buildDetailContent adds them to headerLayout.
	 */
	private void buildHeaderRow() {

		headerLayout = new RelativeLayout(this);

		RelativeLayout.LayoutParams headerLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(this, 68));
		headerLayout.setLayoutParams(headerLayoutParams);

		iconImage = new SmartImageView(this);
		RelativeLayout.LayoutParams iconImageParams = new RelativeLayout.LayoutParams(
				DisplayUtils.dpToPx(this, 46.6f), DisplayUtils.dpToPx(this, 46.6f));
		iconImageParams.leftMargin = DisplayUtils.dpToPx(this, 8);
		iconImageParams.rightMargin = DisplayUtils.dpToPx(this, 4);
		iconImageParams.addRule(RelativeLayout.CENTER_VERTICAL);
		iconImage.setLayoutParams(iconImageParams);
		iconImage.setId(ID_ICON);
		iconImage.setImageDrawable(placeholderDrawable);

		safetyBadge = new ImageView(this);
		RelativeLayout.LayoutParams safetyBadgeParams = new RelativeLayout.LayoutParams(
				DisplayUtils.dpToPx(this, 46.6f), DisplayUtils.dpToPx(this, 46.6f));
		safetyBadgeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		safetyBadgeParams.addRule(RelativeLayout.CENTER_VERTICAL);
		safetyBadgeParams.rightMargin = DisplayUtils.dpToPx(this, 8);
		safetyBadge.setLayoutParams(safetyBadgeParams);
		safetyBadge.setId(ID_BADGE);
		Bitmap bitmap = ImageCacheUtils.getCachedBitmap(this, "by_safety_certification.png");
		safetyBadge.setImageBitmap(bitmap);

		nameText = new TextView(this);
		RelativeLayout.LayoutParams nameTextParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		nameTextParams.addRule(RelativeLayout.ALIGN_TOP, ID_ICON);
		nameTextParams.addRule(RelativeLayout.RIGHT_OF, ID_ICON);
		// Bounding the name on both sides lets a long name end in an ellipsis before the badge,
		// since the view is single-line.
		nameTextParams.addRule(RelativeLayout.LEFT_OF, ID_BADGE);
		nameTextParams.setMargins(DisplayUtils.dpToPx(this, 3), DisplayUtils.dpToPx(this, 4), DisplayUtils.dpToPx(this, 4), 0);
		nameText.setLayoutParams(nameTextParams);
		nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		nameText.setTextColor(Color.rgb(78, 78, 78));
		nameText.setSingleLine(true);
		nameText.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
		nameText.setId(ID_NAME);

		versionText = new TextView(this);
		RelativeLayout.LayoutParams versionTextParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		versionTextParams.addRule(RelativeLayout.RIGHT_OF, ID_ICON);
		versionTextParams.addRule(RelativeLayout.BELOW, ID_NAME);
		versionTextParams.leftMargin = DisplayUtils.dpToPx(this, 3);
		versionText.setLayoutParams(versionTextParams);
		versionText.setTextColor(Color.rgb(101, 101, 101));
		versionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		versionText.setId(ID_VERSION);

		sizeText = new TextView(this);
		RelativeLayout.LayoutParams sizeTextParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Both version and size sit below the name, and size is placed to the right of the version
		// by its id.
		sizeTextParams.addRule(RelativeLayout.RIGHT_OF, ID_VERSION);
		sizeTextParams.addRule(RelativeLayout.BELOW, ID_NAME);
		sizeTextParams.leftMargin = DisplayUtils.dpToPx(this, 14);
		sizeText.setLayoutParams(sizeTextParams);
		sizeText.setTextColor(Color.rgb(101, 101, 101));
		sizeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
	}

	/**
	 * Builds the 53.3dp title bar with a centered title and a back button at the left. The bar's
	 * id lets the scroll area sit below it.
	 */
	private void buildTitleBar() {
		titleBar = new RelativeLayout(this);

		titleBar.setBackgroundColor(Color.rgb(83, 189, 76));
		RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				DisplayUtils.dpToPx(getApplicationContext(), 53.3f));
		titleBar.setLayoutParams(containerParams);
		titleBar.setId(ID_TITLE_BAR);

		titleText = new TextView(this);
		RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		titleText.setLayoutParams(titleParams);
		titleText.setTextSize(22);
		titleText.setSingleLine(true);
		titleText.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
		titleText.setTextColor(Color.WHITE);
		titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);

		backButton = new ImageButton(this);
		RelativeLayout.LayoutParams backButtonParams = new RelativeLayout.LayoutParams(
				DisplayUtils.dpToPx(this, 50.3f), RelativeLayout.LayoutParams.MATCH_PARENT);
		backButtonParams.addRule(RelativeLayout.CENTER_VERTICAL);
		backButton.setLayoutParams(backButtonParams);
		int width = DisplayUtils.dpToPx(getApplicationContext(), 15);
		int height = DisplayUtils.dpToPx(getApplicationContext(), 20);
		Bitmap bitmap = ImageCacheUtils.getCachedBitmap(this, "back.png");
		// The back image is scaled to 15 × 20 dp in px before it is set on the button.
		bitmap = DisplayUtils.scaleBitmap(bitmap, width, height);
		backButton.setImageBitmap(bitmap);
		backButton.setBackgroundColor(Color.alpha(0));
		// Only the pressed-and-enabled state gets a translucent dark fill; with no other state
		// given, the button has no background otherwise.
		StateListDrawable statesDrawable = new StateListDrawable();
		ColorDrawable highlightDrawable = new ColorDrawable(
				Color.argb(50, 0, 0, 0));
		statesDrawable.addState(new int[] { android.R.attr.state_pressed,
				android.R.attr.state_enabled }, highlightDrawable);
		backButton.setBackgroundDrawable(statesDrawable);
		backButton.setOnClickListener(new CloseAllClickListener(this));
		titleBar.addView(backButton);
		titleBar.addView(titleText);
	}
	
	/**
	 * Creates the shared stack on first use, then pushes the activity; each native detail page
	 * adds itself from onCreate.
	 */
	public void addToActivityStack(Activity activity){
		if(activityStack == null){
			activityStack = new Stack<Activity>();
		}
		activityStack.add(activity);
	}
	
	@Override
	public void onBackPressed() {
		// Clears the shared stack and sets it to null, so the next detail page starts a new one.
		if(activityStack != null){
			activityStack.clear();
			activityStack = null;
		}
		finish();
		super.onBackPressed();
	}
	
	@SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// The ad, channel, source tag, extra flag and direct-open flag all come from the launching
		// intent; the channel defaults to 1.
		adInfo = (AdInfo) intent.getSerializableExtra(Constants.EXTRA_AD_INFO);
		channel = intent.getIntExtra(Constants.EXTRA_CHANNEL, 1);
		sourceTag = intent.getStringExtra(Constants.EXTRA_SOURCE_TAG);
		extraFlag = intent.getIntExtra("BAD2AC3D0FDB727B353283A3323A20DF", 0);
		openedDirectly = intent.getBooleanExtra(Constants.EXTRA_OPENED_DIRECTLY, false);
		// Uses the setting for key 1, or for key 5 if that is missing. Only that result's address
		// becomes imageBaseUrl, and a null from both lookups would throw here.
		Setting fileServer = AppWallBusiness.getInstance().getSetting(this, 1);
		if(fileServer == null){
			fileServer = AppWallBusiness.getInstance().getSetting(this, 5);
		}
		imageBaseUrl = fileServer.getResourcesAddr();
		// Putting the ad in the list before any layout is built keeps adInfoList.get(0) in
		// buildBottomBar valid.
		adInfoList.add(adInfo);
		AdBusiness<AdInfo> manager = (AdBusiness<AdInfo>) AdBusiness.getInstance(this, channel);
		manager.reportEvent(this, adInfo, 4);
		downloadManager = AdBusiness.getInstance(this.getApplicationContext(), channel);
		// For channel 1, posts a notification whose tap reopens this activity with the same ad and
		// channel. The request code is a random 0–99 seeded by the current time, and
		// FLAG_UPDATE_CURRENT replaces the extras of a matching pending intent. The notification
		// id is the ad id plus fixed offsets: ad id 7 gives 3038375 + 7 + 123 = 3038505.
		if(channel == 1){
			Intent notificationIntent = new Intent(this, FwAdDetailActivity.class);
			notificationIntent.putExtra(Constants.EXTRA_AD_INFO, adInfo);
			notificationIntent.putExtra(Constants.EXTRA_CHANNEL, 1);
			notificationIntent.putExtra(Constants.EXTRA_AD_URL, adInfo.getUrl());
			PendingIntent pendingIntent = PendingIntent.getActivity(this, new Random(new Date().getTime()).nextInt(100), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			NotificationUtil.showNotification(this, channel, adInfo, 3038375 + adInfo.getAdId().intValue() + 123, pendingIntent, true);
		}
		// Type 1 loads the ad URL in a full-screen web view with JavaScript and an interface
		// object exposed to the page. Type 2 builds the native page, and type 3 opens the URL
		// elsewhere and finishes. Any other type leaves no content view set.
		if(1 == adInfo.getAdType().intValue()){
			String adUrl = adInfo.getUrl();
			LinearLayout rootLayout = new LinearLayout(this);
			rootLayout.setOrientation(LinearLayout.VERTICAL);
			ViewGroup.LayoutParams rootLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			rootLayout.setLayoutParams(rootLayoutParams);
			WebView webView = new ProgressWebView(this);
			webView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
			webView.getSettings().setJavaScriptEnabled(true);
			JsInterface<?> jsInterface = new JsInterface<AdInfo>(this, adInfo, manager);
			// The interface is added before loadUrl, so the page's scripts can reach it when they
			// first run.
			webView.addJavascriptInterface(jsInterface, Constants.JS_INTERFACE_NAME);
			webView.loadUrl(adUrl);
			webView.setWebViewClient(new AdDetailWebViewClient(this));
			rootLayout.addView(webView);
			setContentView(rootLayout);
		} else if(2 == adInfo.getAdType().intValue()){
			// The native layout must exist before bindAdInfo fills its views, and it is only on
			// this path that the page joins the shared stack.
			buildRootLayout();
			setContentView(rootLayout);
			addToActivityStack(this);
			bindAdInfo(adInfo);
		} else if(3 == adInfo.getAdType().intValue()){
			IntentFactory.openUrl(this, adInfo.getUrl());
			finish();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removing this page keeps the shared stack from holding a finished activity; the stack
		// may already be null after a back press.
		if(activityStack != null){
			activityStack.remove(this);
		}
		// The receiver exists only if the partial-download path ran; a receiver registered by the
		// activity has to be unregistered before it goes away.
		if(downloadProgressReceiver != null){
			unregisterReceiver(downloadProgressReceiver);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
}
