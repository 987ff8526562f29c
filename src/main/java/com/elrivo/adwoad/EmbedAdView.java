/*
 * Hosts an ad inside a RelativeLayout by storing setup in static AdConfig fields, then fetching,
 * preparing and showing the ad in a web view. A caller constructs the view with an app key and
 * calls prepareAd, which runs the frequency and network checks and then starts RequestAdTask. load
 * either reuses an unpacked copy of a zipped ad or hands it to DownloadAdTask. displayAd then adds
 * an AdWebView sized from AdConfig. Because the settings are static AdConfig fields, every
 * instance shares the same key, test mode, screen size and ad size, and results reach the
 * FullScreenAdListener as numeric error codes or completion calls.
 */
package com.elrivo.adwoad;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.RelativeLayout;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class EmbedAdView extends RelativeLayout {
	
	FullScreenAdListener adListener;
    private Context context;
	FullScreenAd2 fsAdObject;
	private AdWebView webView;
	private DisplayMetrics metrics = null;
	float scale = 1.00f;
	int ORIENTATION = Configuration.ORIENTATION_PORTRAIT;

    public EmbedAdView(Context context) {
        super(context);
        this.context = context;
    }
	/**
	 * The app key is set before the environment check, but the listener, device info, cache folder
	 * and metrics are set only when AdUtils.isEnvironmentReady returns true; otherwise adListener
	 * and metrics stay null.
	 */
	public EmbedAdView(final Context context, String key, boolean test,
			FullScreenAdListener adListener) {

		super(context);
        this.context = context;
		AdConfig.setAppKey(key);
		if(AdUtils.isEnvironmentReady(context)){
			AdConfig.setTestMode(test);
			this.adListener = adListener;
			AdConfig.keyInfo=AdwoKey.getKey(context);
			AdConfig.deviceInfo=AdwoDeviceInfo.collect(context);
			AdConfig.init(context);
			File file = new File(AdConfig.cacheDir);
			if (!file.exists())
				file.mkdirs();

			metrics = context.getResources().getDisplayMetrics();

			// Width and height are stored as the shorter and longer sides so they don't depend on
			// the current orientation, e.g. a 1920x1080 landscape screen stores width 1080 and
			// height 1920.
			if (metrics.widthPixels > metrics.heightPixels) {
				AdConfig.screenWidth = metrics.heightPixels;
				AdConfig.screenHeight = metrics.widthPixels;
			} else {
				AdConfig.screenWidth = metrics.widthPixels;
				AdConfig.screenHeight = metrics.heightPixels;
			}
			AdConfig.density = metrics.density;
		}

	}

	public void setDesirableAdSize(int width, int height) {
		AdConfig.adWidth = width;
		AdConfig.adHeight = height;
	}
	public FullScreenAdListener getAdListener() {
		return adListener;
	}
	public void setAdListener(FullScreenAdListener adListener) {
		this.adListener = adListener;
	}
	public void setAdInfo(String AdInfo){
		AdConfig.adInfo = AdInfo;
	}
	public void setAdScale(float scale) {
		this.scale = scale;
	}
	/**
	 * Both guards report through the listener, if one is set, and return without requesting: code
	 * 37 when requests come too often and code 30 when there is no network.
	 */
	public void prepareAd(){
		if (AdConfig.isRequestTooFrequent()) {
			Log.e("Adwo",
					"The interval that this request from the last one is shorter than 20 seconds.In other word, ad requesting has been too frequent.");
			if (adListener != null) {
				ErrorCode errorCode = new ErrorCode(
						37,
						"OTHER_ERROR_REQUEST_TOO_FREQUENT");
				adListener.onFailedToReceiveAd(errorCode);
			}
			return;
		}

		// The network check only runs when AdConfig.checkNetwork is set, and a network type of 0
		// is taken as no connection.
		if (AdConfig.checkNetwork
				&& AdUtils.getNetworkType(context) == 0) {
			Log.e("Adwo", "Network is not available.");
			if (adListener != null) {
				ErrorCode errorCode = new ErrorCode(
						30,
						"ERR_UNKNOWN_NETWORK");
				adListener.onFailedToReceiveAd(errorCode);
			}
			return;
		}
		
		this.request();
	}
	/**
	 * Requires fsAdObject to be non-null and the context to be an Activity that is not finishing;
	 * otherwise it reports code 38 or 50 and shows nothing.
	 */
	public void displayAd() {
		if(fsAdObject == null){
			Log.e("Adwo", "The ad object is null.");
			if (adListener != null) {
				ErrorCode errorCode = new ErrorCode(38,"OTHER_ERROR_LOADING_AD_OBJECT");
				adListener.onFailedToReceiveAd(errorCode);
			}
			return;
		}
		if (context == null || !(context instanceof Activity) || ((Activity)context).isFinishing()) {
			if (adListener != null) {
				ErrorCode errorCode = new ErrorCode(50,
						"The context is null or not an instance of Activity.");
				adListener.onFailedToReceiveAd(errorCode);
			}
			return;
		}
		
			final Activity parentActivity = (Activity) context;
			if(!parentActivity.isFinishing()){
				// DisplayAdTask is posted to the UI thread first, and the web view is then
				// created, loaded and added within this call.
				parentActivity.runOnUiThread(new DisplayAdTask(this,parentActivity));
				webView = new AdWebView(context, fsAdObject);
				webView.loadUrl(fsAdObject.url);
				// The layout size is the configured ad size times scale, truncated to int, e.g.
				// 320x50 at scale 1.5 gives 480x75, and the initial zoom becomes 150 percent.
				LayoutParams lp = new LayoutParams((int) (scale*AdConfig.adWidth),
						(int) (scale*AdConfig.adHeight));
				this.addView(webView, lp);
				webView.setInitialScale( (int) (100 * scale));
			}
	}
	/**
	 * Calls a JavaScript function in the loaded page, so displayAd must have created webView
	 * before this runs.
	 */
	void pageFinishedUpdate() {
		webView.loadUrl("javascript:adwoImplantAdHasShown();");
		
	}
	void setOrientation(Context context) {
		if (context != null && (context instanceof Activity)) {
			final Activity parentActivity = (Activity) context;
			parentActivity.runOnUiThread(new OrientationTask(this,parentActivity));
		}
	}
	/**
	 * Any exception thrown by the listener's onAdDismiss is swallowed.
	 */
	public void dismiss() {
		try {
			if(adListener != null) 
				adListener.onAdDismiss();
		} catch (Exception e) {
		}
	}
	
	private void request(){
		new RequestAdTask(this).execute();
	}
	/**
	 * Only zipped ads take the local-resource path, and only when resourceMode is nonzero; any
	 * other ad reports completion straight away.
	 */
	final void load(){
		String fullScreenUrlString = fsAdObject.url;
		// Zipped ads are unpacked into a per-ad folder and reused until the ad's update date is newer
		if(AdConfig.resourceMode != 0 && fullScreenUrlString.endsWith(".zip")){
			// The ad name is the file name between the last slash and .zip, e.g. .../promo.zip
			// gives promo, which is unpacked under resourceDir + adId + /promo.
			String adName = fullScreenUrlString.substring(fullScreenUrlString.lastIndexOf("/")+1, fullScreenUrlString.lastIndexOf(".zip"));
			String adResRootDir = AdConfig.resourceDir+fsAdObject.adId+File.separator+adName;
			File adResdirectory = new File(adResRootDir);
			// The local index URL carries the screen size in density-independent units plus the
			// ad's params, e.g. 1080x1920 pixels at density 3.0 gives w=360.0&h=640.0.
			String indexUrlWithDimension = ("file://" +
					adResRootDir
					+ File.separator +
					"index.html"+"?w="+metrics.widthPixels/metrics.density+"&h="+metrics.heightPixels/metrics.density+"&"+(fsAdObject.params));
			
			if (adResdirectory.exists()) {

				boolean needUpdate = false;
				if (fsAdObject.updateTime != null) {
					SimpleDateFormat format = new SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss");
					try {
						// A 10-character update time is parsed as a date only, and anything longer
						// as date and time; a parse failure leaves needUpdate false, so the cached
						// copy is kept.
						if (fsAdObject.updateTime.length() == 10) {
							format = new SimpleDateFormat("yyyy-MM-dd");
						}
						Date year_month_day_date = format.parse(fsAdObject.updateTime);
						Date dateFromADResDirectory = new Date(adResdirectory.lastModified());
						// A refresh is needed only when the server's update time is later than the
						// folder's last-modified time.
						if (year_month_day_date.after(dateFromADResDirectory)) {
							needUpdate = true;
						}
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}

				// The whole per-ad folder is deleted before the download, so no files from the old
				// version remain mixed with the new ones.
				if (needUpdate) {
					File adFolder = new File(AdConfig.resourceDir+fsAdObject.adId+File.separator);
					AdUtils.deleteFile(adFolder);
					downloadFSAd(fsAdObject, adFolder, indexUrlWithDimension);
				} else {
					fsAdObject.url = indexUrlWithDimension;
					File indexFile = new File( adResRootDir+ File.separator +"index.html"); 
					// An existing folder without index.html counts as a failed download: code 36
					// is reported and the folder is removed, so the next load takes the download
					// branch.
					if(indexFile.exists()){
						if(adListener!=null)
							adListener.onLoadAdComplete();
					}else{
						if(adListener!=null){
							ErrorCode errorCode = new ErrorCode(36,"OTHER_ERROR_DOWNLOADING_AD_RESOURCES");
							adListener.onFailedToReceiveAd(errorCode);
						}
						AdUtils.deleteFile(new File(AdConfig.resourceDir+fsAdObject.adId+File.separator));
					}
				}
				
			} else {
				File adFolder = new File(AdConfig.resourceDir+fsAdObject.adId+File.separator);
				downloadFSAd(fsAdObject, adFolder, indexUrlWithDimension);
			}
			// On every zipped path, including both download branches, the ad's url ends up
			// pointing at the local index.
			fsAdObject.url = indexUrlWithDimension;
		} else {
			if(adListener != null) {
				adListener.onLoadAdComplete();
			}
		}
	}
	/**
	 * DownloadAdTask gets the remote zip URL, the target folder, the local index URL and the ad
	 * object as its execute arguments.
	 */
	private void downloadFSAd(FullScreenAd2 fullScreenAd, File adResRootDirectory,
			String indexUrlWithDimension) {
		new DownloadAdTask(this, indexUrlWithDimension, adResRootDirectory).execute(new Object[] {
				(fullScreenAd.url), adResRootDirectory, indexUrlWithDimension,
				fullScreenAd });
	}
}
