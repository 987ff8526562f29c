/*
 * Starts the package installer for the downloaded file and records the download. If a download is
 * already stored for the same package, ad id and channel, no new record is saved and the two
 * events are not sent. A success record is saved on every click. It then starts the
 * download-finished notification, which InstallNotificationImageHandler completes after loading
 * the icon.
 */
package com.fw.tzo.activity;

import android.app.Notification;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fw.tzo.core.AdBusiness;
import com.fw.tzo.db.AdCache;
import com.fw.tzo.db.dao.DownloadInfo;
import com.fw.tzo.db.dao.DownloadSuccessInfo;
import com.fw.tzo.loopj.android.image.SmartImageTask;
import com.fw.tzo.loopj.android.image.WebImage;
import com.fw.tzo.model.bean.AdInfo;
import com.fw.tzo.util.TimeUtil;

import java.io.File;
import java.util.List;

class  InstallApkClickListener implements View.OnClickListener {

	final FwAdDetailActivity activity;
	final File file;

	InstallApkClickListener(FwAdDetailActivity activity, File file) {
		this.activity = activity;
		this.file = file;
	}

	@Override
	public void onClick(View v) {
		Intent it = new Intent();
		// NEW_TASK together with ACTION_VIEW and the APK MIME type hands the file to the system
		// installer.
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		it.setAction(Intent.ACTION_VIEW);
		it.setDataAndType(Uri.fromFile(file),
				"application/vnd.android.package-archive");
		activity.startActivity(it);
		// 判断是否在已下载列表
		// 如果不在, 保存下载记录, 并发送上报
		// 在, 则什么也不做

		// 根据包名查询对应的apk是否已经下载
		AdCache<AdInfo> downloadCache = new AdCache<AdInfo>();
		downloadCache.initDatabase(activity);
		List<DownloadInfo> downloadInfos = downloadCache
				.findDownloadInfos(activity.adInfo.getPackageName());

		boolean recorded = false;
		// An empty result leaves recorded false. A match needs both an equal ad id and an ad type
		// equal to the channel.
		for (DownloadInfo downloadInfo : downloadInfos) {
			if (downloadInfo.getAdId().equals(activity.adInfo.getAdId())
					&& downloadInfo.getAdType() == activity.channel) {
				recorded = true;
				break;
			}
		}

		// 下载信息
		DownloadInfo info = activity.buildDownloadInfo(
				1, activity.adInfo, activity.channel,
				TimeUtil.currentTime());
		if (!recorded) {
			// 记录下载信息
			activity.downloadManager.saveDownloadInfo(info);
			// Events 5 and 6 are sent asynchronously, only when a new download record was saved.
			AdBusiness
					.getBusiness(activity, activity.channel)
					.sendEventAsync(activity, activity.adInfo, 5);
			AdBusiness
					.getBusiness(activity, activity.channel)
					.sendEventAsync(activity, activity.adInfo, 6);
		}
		// 记录下载成功信息
		DownloadSuccessInfo successInfo = activity.toDownloadSuccessInfo(info);
		activity.downloadManager.saveDownloadSuccess(successInfo);
		// 创建通知
		activity.notification = new Notification(
				android.R.drawable.stat_sys_download, "下载完成，点击安装",
				TimeUtil.currentTime());
		String iconUrl = activity.downloadPath + activity.adInfo.getIcon();
		SmartImageTask task = new SmartImageTask(
				activity.getApplicationContext(), new WebImage(iconUrl));

		task.setOnCompleteHandler(new InstallNotificationImageHandler(this));
		new Thread(task).start();
	}

}
