/*
 * Full-screen splash ad view: a center-cropped image that fills the layout, plus a countdown
 * label. On creation it records startTime and either takes the local path, which notifies
 * onSplashPresent, runs FullScreenLoadTask and arms a timeout, or loads imageUrl over the network.
 * showImage then starts the countdown or close-button path by style, reports event 3 and fades the
 * image in. Taps on the image record clicks and open a download, web page or URL by ad kind.
 * Dismiss and failure callbacks are held back until about 2 seconds after creation, and all timing
 * goes through Handlers, so the view must be built on a thread with a Looper.
 */
package com.fw.tzo.core;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fw.tzo.activity.WebActivity;
import com.fw.tzo.adload.task.TaskExecutor;
import com.fw.tzo.common.Keys;
import com.fw.tzo.db.dao.Setting;
import com.fw.tzo.loopj.android.image.SmartImageTask;
import com.fw.tzo.loopj.android.image.SmartImageView;
import com.fw.tzo.model.bean.AdSwitches;
import com.fw.tzo.model.bean.FullScreenAdInfo;
import com.fw.tzo.service.DownloadService;
import com.fw.tzo.util.AdChecker;
import com.fw.tzo.util.DisplayUtils;
import com.fw.tzo.util.IntentFactory;
import com.fw.tzo.util.NetworkUtil;
import com.fw.tzo.util.Texts;

public class FullScreenView extends RelativeLayout implements View.OnClickListener {

	SmartImageView adImage;
	TextView countdownText;
	TextView closeText;
	Setting setting;
	/**
	 * Seconds shown on the countdown label; 3 unless the full constructor takes the ad's show
	 * time.
	 */
	int countdown = 3;
	/**
	 * Delay before FullScreenTimeoutTask runs; the full constructor keeps 5000 unless it is given
	 * more than 2000.
	 */
	private long timeOutMillis = 5000;
	boolean splashFinished = false;
	boolean paused = false;
	FwSplashAdListener listener;
	private int style;
	private String imageUrl ;
	/**
	 * True takes the startLoading path in initViews; false loads imageUrl over the network
	 * instead.
	 */
	private boolean isLocal = true;
	FullScreenAdInfo adInfo;
	SmartImageTask imageTask;
	SmartImageTask.OnCompleteHandler completeHandler;
	private AlphaAnimation fadeIn;
	/**
	 * Set by openDownload to ignore repeat taps; cleared again when showImage runs.
	 */
	private boolean downloading = false;

	/**
	 * Leaves every field at its default: no listener, style 0 and isLocal true, so it goes
	 * straight to startLoading.
	 */
	public FullScreenView(Context context) {
		super(context);
		this.initViews("5556");

	}

	public FullScreenView(Context context, FwSplashAdListener fwSplashAdListener, int style, long timeOutMillis) {
		super(context);
		this.listener = fwSplashAdListener;
		this.style = style;
		this.timeOutMillis = timeOutMillis;
		this.initViews("timeOut");
	}
	
	
	public FullScreenView(Context context, FwSplashAdListener fwSplashAdListener, int style, long timeOutMillis,boolean isLocal,
			String imageUrl ,FullScreenAdInfo adInfo) {
		super(context);
		this.listener = fwSplashAdListener;
		this.style = style;
		// Timeouts of 2000 ms or less are ignored and the 5000 ms default stays; e.g. 1500 keeps
		// 5000, while 8000 is used.
		if(timeOutMillis > 2000){
			this.timeOutMillis = timeOutMillis;
		}
		this.isLocal = isLocal;
		this.imageUrl = imageUrl;
		this.adInfo = adInfo;
		// adInfo must be non-null and have a show time, because it is read and unboxed to an int
		// here.
		this.countdown = adInfo.getShowTime();
		// Must run last, because initViews reads the isLocal and imageUrl values set above.
		this.initViews("timeOut");
	}
	
	private void startLoading() {
		notifyPresent();
		completeHandler = new FullScreenImageHandler(this);
		Handler mHandler = new Handler();
		TaskExecutor.getInstance().execute(new FullScreenLoadTask(this, mHandler));
		// The timeout task is posted whatever the load's outcome and runs timeOutMillis after this
		// call.
		new Handler().postDelayed(new FullScreenTimeoutTask(this), this.timeOutMillis);
	}

	void scheduleAutoClose(int sec) {
		// Runs FullScreenAutoCloseTask sec seconds later, e.g. 3 gives 3000 ms.
		new Handler().postDelayed(new FullScreenAutoCloseTask(this, sec), sec * 1000);
	}

	/**
	 * Creation time in ms; dismissSplash and onLoadFailed measure elapsed time from it.
	 */
	private long startTime;

	void scheduleCountdownTick(long sec) {

		new Handler().postDelayed(new FullScreenCountdownTask(this), 1000L * sec);

	}

	/**
	 * Set when either confirmation dialog is shown.
	 */
	boolean dialogShowing;

	private void initViews(String string) {
		startTime = System.currentTimeMillis();
		this.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		adImage = new SmartImageView(this.getContext());
		LayoutParams adImageLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		adImageLayoutParams.addRule(CENTER_VERTICAL);
		adImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
		adImage.setLayoutParams(adImageLayoutParams);
		adImage.setOnClickListener(this);

		// Only adImage is added to this layout below; the label is sized 85x30dp and right-aligned
		// but not attached in this method.
		countdownText = new TextView(this.getContext());
		LayoutParams countdownLayoutParams = new LayoutParams(DisplayUtils.dpToPx(this.getContext(), 85.0F),
				DisplayUtils.dpToPx(this.getContext(), 30.0F));
		countdownLayoutParams.addRule(ALIGN_PARENT_RIGHT);
		countdownText.setLayoutParams(countdownLayoutParams);
		countdownText.setBackgroundColor(Color.parseColor("#88000000"));
		countdownText.setGravity(Gravity.CENTER);
		countdownText.setTextColor(Color.parseColor("#F2F2F2"));
		countdownText.setTextSize(18f);

		this.addView(adImage);
		if(this.isLocal){
			startLoading();
		}else{
			// download image from network
			DisplayUtils.loadImage(getContext(), imageUrl, new FullScreenImageLoadListener(this));
			
		}

	}

	void showImage(Bitmap bitmap) {
		// Style codes come from FwFSManager; any other style shows neither a countdown nor a close
		// button.
		if (style == FwFSManager.COUNTDOWN_STYLE) {
			startCountdown();
		} else if (style == FwFSManager.BUTTON_STYLE) {
			showCloseButton();
		}

		FullScreenBusiness.getInstance().sendEventAsync(this.getContext(), adInfo, 3);

		Bitmap newBmp = bitmap;
		int orientation = this.getContext().getResources().getConfiguration().orientation;
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			// In landscape the bitmap is turned by -90 degrees before display; in portrait it is
			// used as is.
			newBmp = DisplayUtils.rotateBitmap(bitmap, -90.0f);
		}
		adImage.setImageBitmap(newBmp);
		// Fades the whole view in over 2 seconds.
		fadeIn = new AlphaAnimation(0, 1);
		fadeIn.setDuration(2000);
		this.startAnimation(fadeIn);
		downloading = false;
	}

	private void startCountdown() {
		// A zero delay still defers FullScreenAddViewTask to a later pass of the message queue;
		// the first tick follows one second later.
		new Handler().postDelayed(new FullScreenAddViewTask(this), 0L);

		scheduleCountdownTick(1L);
	}

	private void showDownloadDialog(String appName) {
		dialogShowing = true;
		AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());
		// Not cancelable, so the user must choose: the positive button goes to
		// FullScreenDownloadListener, the negative one to FullScreenExitListener.
		builder.setMessage(Texts.appAdPrompt + appName).setCancelable(false)
				.setPositiveButton(Texts.positiveButton, new FullScreenDownloadListener(this))
				.setNegativeButton(Texts.negativeButton, new FullScreenExitListener(this));
		builder.create().show();
	}

	private void showCloseButton() {
		if (this.getContext() != null) {
			new Handler().postDelayed(new FullScreenCloseButtonTask(this), 0L);
		}
	}

	private void showWebPageDialog(String appName) {
		dialogShowing = true;
		AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());
		// The app name is placed between the prefix and suffix texts; positive goes to
		// FullScreenConfirmListener, negative to FullScreenCancelListener.
		builder.setMessage(Texts.webAdPromptPrefix + appName + Texts.webAdPromptSuffix).setCancelable(false)
				.setPositiveButton(Texts.positiveButton, new FullScreenConfirmListener(this))
				.setNegativeButton(Texts.negativeButton, new FullScreenCancelListener(this));
		builder.create().show();
	}

	final void updateCountdownText() {
		if (countdownText != null) {
			SpannableStringBuilder builder = new SpannableStringBuilder(Texts.countdownPrefix + countdown + Texts.countdownSuffix);
			// Colors one character red, the one right after the prefix; for countdown 3 that is
			// the digit 3.
			builder.setSpan(new ForegroundColorSpan(Color.RED), Texts.countdownPrefix.length(), Texts.countdownPrefix.length() + 1,
					SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
			countdownText.setText(builder);

		}
	}

	@Override
	public void onClick(View v) {
		if (v == adImage) {
			if (getContext() != null && adInfo != null) {
				// Without a network only a toast appears. With one, the kind picks the action, and
				// for kinds 1 and 2 nothing happens unless the switches and their click-down entry
				// exist: when enabled the action runs at once, otherwise a dialog asks first.
				if (NetworkUtil.isNetworkAvailable(getContext())) {
					AdSwitches adSwitches = AdChecker.getAdSwitches(this.getContext(), adInfo);
					Integer kind = adInfo.getKind();
					if (kind == 2) {
						// app ad
						if (adSwitches != null && adSwitches.getClickDown() != null) {

							if (adSwitches.getClickDown().isEnabled()) {
								this.openDownload();
							} else {
								showDownloadDialog(adInfo.getAppName());
							}

						}
					} else if (kind == 1) {
						// webpage ad
						if (adSwitches != null && adSwitches.getClickDown() != null) {
							if (adSwitches.getClickDown().isEnabled()) {
								this.openWebPage();
							} else {
								showWebPageDialog(adInfo.getAppName());
							}
						}
					} else if (kind == 3) {
						// client app ad
						this.recordClick();
						IntentFactory.openUrl(this.getContext(), adInfo.getUrl());
					}
				} else {
					Toast.makeText(this.getContext(), Texts.networkUnavailable, Toast.LENGTH_LONG).show();
				}

			}

		} else if (v == closeText) {
			// Set before dismissing, so later code can tell a user close from a timed one.
			closedByUser = true;
			dismissSplash("\u70b9\u51fb\u5173\u95ed\u5e7f\u544a\u6309\u94ae\u4e86");
		}
	}

	boolean closedByUser;

	/**
	 * Calls onSplashDismiss at once when more than 2000 ms have passed since creation; otherwise
	 * it posts FullScreenDismissTask to run 2020 - cost ms later, e.g. a dismiss at 500 ms waits
	 * 1520 ms. The reason is not read here.
	 */
	final void dismissSplash(String reason) {
		long cost = System.currentTimeMillis() - startTime;
		if (cost > 2000) {
			if (listener != null) {
				listener.onSplashDismiss();
			}
		} else {
			new Handler().postDelayed(new FullScreenDismissTask(this), 2020L - cost);
		}
	}

	/**
	 * Same 2-second hold as dismissSplash, but for failures: a failure at 1200 ms posts
	 * FullScreenLoadFailedTask with the reason 820 ms later.
	 */
	final synchronized void onLoadFailed(String reason) {
		long timeCost = System.currentTimeMillis() - startTime;
		if (timeCost > 2000) {
			if (listener != null) {
				listener.onSplashLoadFailed();
			}
		} else {
			new Handler().postDelayed(new FullScreenLoadFailedTask(this, reason), 2020 - timeCost);
		}
	}

	final void recordClick() {
		// Event 4 marks a click, while showImage reports event 3 when the image is shown.
		FullScreenBusiness.getInstance().sendEventAsync(this.getContext(), adInfo, 4);
	}

	final void openWebPage() {
		this.recordClick();
		Intent intent = new Intent(getContext(), WebActivity.class);
		intent.putExtra(Keys.adInfoKey, adInfo);
		intent.putExtra(Keys.businessTypeKey, 6);
		// NEW_TASK is required to start an activity from a context that may not be an Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		this.getContext().startActivity(intent);
	}

	final void openDownload() {
		// Repeat taps are ignored until showImage clears the flag, so the service is started once
		// per shown image.
		if (downloading) {
			return;
		}
		downloading = true;
		Intent intent = new Intent(getContext(), DownloadService.class);
		intent.putExtra(Keys.adInfoKey, adInfo);
		intent.putExtra(Keys.businessTypeKey, 6);
		intent.putExtra("CE327D4DFB13C77B4C455EB393B0CC85", 1);
		getContext().startService(intent);
	}

	private void notifyPresent() {
		if (listener != null) {
			listener.onSplashPresent();
		}
	}

}
