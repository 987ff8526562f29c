package com.fw.tzo.adload.step;

import com.fw.tzo.db.dao.DownloadInfo;
import com.fw.tzo.model.BusinessDataContext;
import com.fw.tzo.model.bean.AdInfo;
import com.fw.tzo.util.AdDownloader;

/**
 * 服务器可以连接时，重新开始未完成的下载
 */
public class DownloadRestarter<T extends AdInfo> implements ContextConsumer<BusinessDataContext<T>> {

	@Override
	public void onLoad(BusinessDataContext<T> context) {
		// Runs only on a load that got a server reply. A null response skips the restart, so
		// unfinished downloads wait for a later load.
		if (context.isInterrupt() || context.isHasCache() || context.getResponseByteData() == null) {
			return;
		}
		for (DownloadInfo info : context.getDbHelper().findAllDownloadInfos()) {
			// A set complete time marks a finished download, and a finished download is never
			// restarted.
			if (info.getCompleteTime() != null) {
				continue;
			}
			AdInfo ad = new AdInfo();
			ad.setAdId(info.getAdId());
			// Kind 2 is the download kind, the same value BannerLoadCallback uses to show the
			// download overlay.
			ad.setKind(2);
			ad.setUrl(info.getUrl());
			ad.setPackageName(info.getPackageName());
			ad.setAppName(info.getAppName());
			ad.setAppSize(info.getAppSize());
			ad.setIcon(info.getIcon());
			ad.setRecommend(info.getRecommend());
			ad.setG2Switches(info.getG2Switches());
			ad.setG3Switches(info.getG3Switches());
			ad.setWifiSwitches(info.getWifiSwitches());
			AdDownloader.startDownload(context.getContext(), ad, info.getAdType(), 1);
		}
	}
}
