package com.fw.tzo.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.fw.tzo.adload.AdLoader;
import com.fw.tzo.adload.LoadCallback;
import com.fw.tzo.adload.task.TaskExecutor;
import com.fw.tzo.common.Keys;
import com.fw.tzo.db.AdCache;
import com.fw.tzo.db.dao.DeviceInfo;
import com.fw.tzo.db.dao.DownloadInfo;
import com.fw.tzo.db.dao.DownloadSuccessInfo;
import com.fw.tzo.db.dao.InstalledApp;
import com.fw.tzo.db.dao.Setting;
import com.fw.tzo.model.BusinessDataContext;
import com.fw.tzo.model.bean.Action;
import com.fw.tzo.model.bean.AdInfo;
import com.fw.tzo.model.node.ActionNode;
import com.fw.tzo.model.node.AdNode;
import com.fw.tzo.model.node.RootNode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The base of the ad businesses (banner, app wall, full screen): it records the device, asks the
 * ad server for ads of its type and reports what happens to them.
 */
public abstract class AdBusiness<T extends AdInfo> {

	/**
	 * dataContext is null until init runs. requestAds, saveDownloadInfo and saveDownloadSuccess
	 * read it directly, so they need init first.
	 */
	protected BusinessDataContext<T> dataContext;
	protected AdLoader<T> requester;
	protected String appKey;

	/** The ad type this business serves: 2 banner, 3 interstitial, 5 app wall, 6 full screen. */
	public abstract int getBusinessType();

	/**
	 * Opens the SDK's database, then records this device (with its IMEI, which the ad requests
	 * wait for) and the apps installed on it.
	 */
	public void init(Context context, String appId) {
		// The application context is kept rather than the caller's, so the stored context never
		// holds an activity.
		Context app = context.getApplicationContext();
		this.appKey = appId;
		AdCache<T> cache = new AdCache<T>();
		cache.initDatabase(app);
		dataContext = newContext(app, cache, null);
		// An existing loader survives repeated init calls.
		if (requester == null) {
			requester = new AdLoader<T>();
		}
		cache.saveDeviceInfo(collectDeviceInfo(app, appId));
		// Installed apps are saved only when the table is empty, so a later init adds no newly
		// installed apps.
		if (cache.countInstalledApps() == 0) {
			cache.saveInstalledApps(collectInstalledApps(app));
		}
	}

	private BusinessDataContext<T> newContext(Context context, AdCache<T> cache, String url) {
		BusinessDataContext<T> ctx = new BusinessDataContext<T>();
		ctx.setContext(context);
		ctx.setDbHelper(cache);
		// The default handler posts to the main thread. requestAds replaces it with the caller's
		// handler.
		ctx.setHandler(new Handler(Looper.getMainLooper()));
		ctx.setUrl(url);
		ctx.setAdType(getBusinessType());
		return ctx;
	}

	private DeviceInfo collectDeviceInfo(Context context, String appId) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		DeviceInfo info = new DeviceInfo();
		// A SecurityException from any call here skips the remaining calls in this block, so the
		// later identifiers stay unset too.
		try {
			info.setImei(tm.getDeviceId());
			info.setSimSerialNum(tm.getSimSerialNumber());
			info.setPhoneNumber(tm.getLine1Number());
		} catch (SecurityException e) {
			// no phone identifiers without the permission
		}
		info.setOperator(tm.getNetworkOperatorName());
		info.setSdkVersion(String.valueOf(Build.VERSION.SDK_INT));
		info.setBrand(Build.BRAND);
		info.setModel(Build.MODEL);
		// For example, a width of 1080 and a height of 1920 give "1080*1920".
		info.setResolution(dm.widthPixels + "*" + dm.heightPixels);
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm == null ? null : cm.getActiveNetworkInfo();
		// With no active network the field is an empty string, not null.
		info.setNetwork(network == null ? "" : network.getTypeName());
		info.setAppKey(appId);
		info.setSystemVersion(Build.VERSION.RELEASE);
		info.setMobileSystem("android");
		info.setDevAppPackage(context.getPackageName());
		return info;
	}

	private List<InstalledApp> collectInstalledApps(Context context) {
		PackageManager pm = context.getPackageManager();
		List<InstalledApp> apps = new ArrayList<InstalledApp>();
		for (PackageInfo pkg : pm.getInstalledPackages(0)) {
			ApplicationInfo ai = pkg.applicationInfo;
			// When there is no application info, the label falls back to the package name.
			String name = ai == null ? pkg.packageName : String.valueOf(ai.loadLabel(pm));
			apps.add(new InstalledApp(null, pkg.packageName, name));
		}
		return apps;
	}

	/** The cache of the initialised business, or one opened on context. */
	private AdCache<T> cache(Context context) {
		// Uses the initialised business's database. Before init, each call opens a new AdCache.
		if (dataContext != null) {
			return dataContext.getDbHelper();
		}
		AdCache<T> cache = new AdCache<T>();
		cache.initDatabase(context.getApplicationContext());
		return cache;
	}

	/** The server's last settings for adType (resourcesAddr is the base of the ads' files), or null. */
	public Setting getSetting(Context context, int adType) {
		return cache(context).findSetting(adType);
	}

	/** The setting whose resourcesAddr is the base of the channel's APKs. */
	public Setting getDownloadServer(Context context, int channel) {
		return getSetting(context, channel);
	}

	/**
	 * Loads the ads of adType (from the cache or the server) on the calling thread and posts the
	 * result to callback through handler.
	 */
	public void requestAds(int adType, Handler handler, LoadCallback<T> callback) {
		AdNode<T> ad = new AdNode<T>();
		ad.setAdType(adType);
		// Requests always ask for category 0.
		ad.setCategory(0);
		RootNode<T> root = new RootNode<T>();
		root.setAd(ad);
		// Needs init first: both the context and the cache come from dataContext.
		BusinessDataContext<T> ctx = newContext(dataContext.getContext(), dataContext.getDbHelper(), Keys.AD_URL);
		ctx.setAdType(adType);
		ctx.setRequestData(root);
		ctx.setHandler(handler);
		ctx.setRequestCallBack(callback);
		requester.loadAsync(ctx, callback);
	}

	/** The ads a load brought; none when it failed. */
	static <A extends AdInfo> List<A> adList(BusinessDataContext<A> content) {
		RootNode<A> response = content.getResponseData();
		// A null response, a null ad node or a null list all give a new empty list, so callers
		// only need to test isEmpty.
		List<A> ads = response == null || response.getAd() == null ? null : response.getAd().getAdList();
		return ads == null ? new ArrayList<A>() : ads;
	}

	/** Reports an event (3 shown, 4 clicked, 5/6 downloaded, 7 installed) of ad in the background. */
	public void sendEventAsync(Context context, AdInfo ad, int code) {
		Action action = new Action();
		action.setAdId(ad.getAdId());
		action.setPackageName(ad.getPackageName());
		action.setAppName(ad.getAppName());
		action.setAction(code);
		action.setCount(1);
		// Local time, formatted with Locale.US so the digits and pattern are the same on every
		// device locale.
		action.setDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
		List<Action> actions = new ArrayList<Action>();
		actions.add(action);
		ActionNode node = new ActionNode();
		node.setActionList(actions);
		RootNode<T> root = new RootNode<T>();
		root.setAction(node);
		// Works before init, because cache(context) opens a database when none is set.
		final BusinessDataContext<T> ctx = newContext(context.getApplicationContext(), cache(context), Keys.ACTION_URL);
		ctx.setRequestData(root);
		// A loader is created here too, so events can be sent before init.
		if (requester == null) {
			requester = new AdLoader<T>();
		}
		TaskExecutor.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				// The request runs on a pool thread; the caller never waits for it.
				requester.process(ctx);
			}
		});
	}

	public void reportEvent(Context context, AdInfo ad, Integer code) {
		sendEventAsync(context, ad, code);
	}

	/**
	 * Asks the package manager directly, not the installed-apps table saved at init.
	 */
	public boolean isAppInstalled(Context context, String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/** Whether a download of the app has been recorded. */
	public boolean isAppRecorded(Context context, String packageName) {
		// True once any download row exists for the package, whether finished or not.
		return !cache(context).findDownloadInfos(packageName).isEmpty();
	}

	public void saveDownloadInfo(DownloadInfo info) {
		dataContext.getDbHelper().saveDownloadInfo(info);
	}

	public void saveDownloadSuccess(DownloadSuccessInfo info) {
		dataContext.getDbHelper().saveDownloadSuccessInfo(info);
	}

	/** The business of an ad type (channel): 2 banner, 3 interstitial, 5 app wall, 6 full screen; else null. */
	public static AdBusiness<?> getBusiness(Context context, int adType) {
		// Any other type, such as 1, 4 or 7, has no business here and gives null.
		switch (adType) {
		case 2:
			return BannerBusiness.getInstance();
		case 3:
			return InterstitialBusiness.getInstance();
		case 5:
			return AppWallBusiness.getInstance();
		case 6:
			return FullScreenBusiness.getInstance();
		default:
			return null;
		}
	}

	public static AdBusiness<?> getInstance(Context context, int channel) {
		// The same as getBusiness; channel is the ad type.
		return getBusiness(context, channel);
	}
}
