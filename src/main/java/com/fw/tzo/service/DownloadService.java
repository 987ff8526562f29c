package com.fw.tzo.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.fw.tzo.common.Constants;
import com.fw.tzo.common.Keys;
import com.fw.tzo.core.AdBusiness;
import com.fw.tzo.db.AdCache;
import com.fw.tzo.db.dao.DownloadInfo;
import com.fw.tzo.db.dao.DownloadSuccessInfo;
import com.fw.tzo.db.dao.Setting;
import com.fw.tzo.model.bean.AdInfo;
import com.fw.tzo.util.IntentFactory;
import com.fw.tzo.util.Logger;
import com.fw.tzo.util.TimeUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * Downloads an app ad's APK from the ad's resource server into
 * &lt;external storage&gt;/DOWNLOAD_DIR/&lt;type&gt;/&lt;type&gt;&lt;file name&gt; (the file the detail screen
 * looks for), resuming a partial file. It shows a progress notification, broadcasts the progress
 * that the detail screen's receiver reads, records the download, then opens the installer and
 * leaves the install notification.
 */
public class DownloadService extends Service {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private int running;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent == null || !(intent.getSerializableExtra(Keys.adInfoKey) instanceof AdInfo)) {
			stopSelf(startId);
			return START_NOT_STICKY;
		}
		final AdInfo adInfo = (AdInfo) intent.getSerializableExtra(Keys.adInfoKey);
		final int adType = intent.getIntExtra(Keys.businessTypeKey, 5);
		running++;
		new Thread(new Runnable() {
			@Override
			public void run() {
				download(adInfo, adType);
			}
		}).start();
		return START_NOT_STICKY;
	}

	private void download(final AdInfo adInfo, final int adType) {
		final AdCache<AdInfo> cache = new AdCache<AdInfo>();
		cache.initDatabase(this);
		Setting setting = cache.findSetting(adType);
		String url = (setting == null ? "" : setting.getResourcesAddr()) + adInfo.getUrl();
		File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
				+ Constants.DOWNLOAD_DIR + File.separator + adType);
		dir.mkdirs();
		final File file = new File(dir, adType + url.substring(url.lastIndexOf("/") + 1));
		final DownloadInfo info = record(cache, adInfo, adType, null);
		final NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		final int notifyId = 3038375 + adInfo.getAdId() + adType * 1000;
		try {
			long done = file.length();
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			if (done > 0) {
				conn.setRequestProperty("Range", "bytes=" + done + "-");
			}
			if (conn.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
				done = 0;
			}
			if (conn.getResponseCode() >= 400) {
				throw new IOException("HTTP " + conn.getResponseCode() + " for " + url);
			}
			long total = conn.getContentLength() < 0 ? -1 : done + conn.getContentLength();
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(file, done > 0);
			byte[] buffer = new byte[8192];
			long lastPercent = -1;
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
				done += n;
				long percent = total > 0 ? done * 100 / total : -1;
				if (percent != lastPercent && done != total) {
					lastPercent = percent;
					progress(manager, notifyId, adInfo, adType, done, total);
				}
			}
			out.close();
			in.close();
			progress(manager, notifyId, adInfo, adType, done, done);
		} catch (Exception e) {
			Logger.logError(e);
			manager.cancel(notifyId);
			finish();
			return;
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				complete(cache, adInfo, adType, info, file, manager, notifyId);
			}
		});
	}

	/** On the main thread, after the last progress broadcast: record, install notification, installer. */
	private void complete(AdCache<AdInfo> cache, AdInfo adInfo, int adType, DownloadInfo info, File file,
			NotificationManager manager, int notifyId) {
		AdBusiness<?> business = AdBusiness.getBusiness(this, adType);
		// the first finished download of this ad counts as downloaded (5) and install started (6)
		if (info.getCompleteTime() == null && business != null) {
			business.sendEventAsync(this, adInfo, 5);
			business.sendEventAsync(this, adInfo, 6);
		}
		info = record(cache, adInfo, adType, TimeUtil.currentTime());
		cache.saveDownloadSuccessInfo(new DownloadSuccessInfo(info.getCompleteTime(), info.getAppSize(),
				info.getPackageName(), info.getAppName(), info.getG2Switches(), info.getG3Switches(),
				info.getWifiSwitches(), info.getIcon(), info.getRecommend(), info.getUrl(),
				info.getDownloadType(), info.getAdId(), info.getAdType()));
		Intent install = IntentFactory.createInstallIntent(file);
		manager.notify(notifyId, new Notification.Builder(this)
				.setSmallIcon(android.R.drawable.stat_sys_download_done)
				.setContentTitle(adInfo.getAppName()).setContentText("下载完成，点击安装")
				.setContentIntent(PendingIntent.getActivity(this, notifyId, install,
						PendingIntent.FLAG_UPDATE_CURRENT))
				.setAutoCancel(true).build());
		startActivity(install);
		finish();
	}

	/** The download's record: the stored one for this ad and type, or a new one; completeTime null while unfinished. */
	private DownloadInfo record(AdCache<AdInfo> cache, AdInfo adInfo, int adType, Long completeTime) {
		DownloadInfo info = null;
		List<DownloadInfo> infos = cache.findDownloadInfos(adInfo.getPackageName());
		for (DownloadInfo stored : infos) {
			if (adInfo.getAdId().equals(stored.getAdId()) && stored.getAdType() != null
					&& adType == stored.getAdType()) {
				info = stored;
			}
		}
		if (info == null) {
			info = new DownloadInfo(null, adInfo.getAppSize(), adInfo.getPackageName(), adInfo.getAppName(),
					adInfo.getG2Switches(), adInfo.getG3Switches(), adInfo.getWifiSwitches(), false,
					adInfo.getIcon(), adInfo.getRecommend(), adInfo.getUrl(), 1, false, adInfo.getAdId(), adType);
		}
		if (completeTime != null) {
			info.setCompleteTime(completeTime);
		}
		cache.saveDownloadInfo(info);
		return info;
	}

	private void progress(NotificationManager manager, int notifyId, AdInfo adInfo, int adType, long done,
			long total) {
		Intent intent = new Intent(Constants.ACTION_DOWNLOAD_PROGRESS);
		intent.setPackage(getPackageName());
		intent.putExtra(Keys.DOWNLOAD_PROGRESS, done);
		intent.putExtra(Keys.DOWNLOAD_TOTAL, total);
		intent.putExtra("adid", adInfo.getAdId().intValue());
		intent.putExtra(Keys.AD_TYPE, adType);
		sendBroadcast(intent);
		int max = total > 0 ? (int) total : 0;
		manager.notify(notifyId, new Notification.Builder(this)
				.setSmallIcon(android.R.drawable.stat_sys_download).setContentTitle(adInfo.getAppName())
				.setContentText("正在下载").setOngoing(true).setProgress(max, (int) done, max == 0)
				.build());
	}

	private void finish() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (--running == 0) {
					stopSelf();
				}
			}
		});
	}
}
