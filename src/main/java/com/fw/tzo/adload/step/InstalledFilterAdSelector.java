package com.fw.tzo.adload.step;

import com.fw.tzo.db.AdCache;
import com.fw.tzo.db.dao.AdHinge;
import com.fw.tzo.model.BusinessDataContext;
import com.fw.tzo.model.bean.AdInfo;
import com.fw.tzo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 从本地数据库中取出推送广告，去掉已安装的应用
 *
 * @param <T>
 */
public class InstalledFilterAdSelector<T extends AdInfo> extends CachedAdHandler<T> {

	@Override
	List<T> queryAds(BusinessDataContext<T> context, AdHinge hinge) {
		AdCache<T> dbHelper = context.getDbHelper();
		List<T> list = new ArrayList<T>();
		int count = dbHelper.countAds(context.getAdType());
		// Ids are read from 1 up to the ad count for this type. A missing id gives null and is
		// skipped.
		for (int id = 1; id <= count; id++) {
			T ad = dbHelper.loadAdById(context.getAdType(), id);
			if (ad != null && !dbHelper.isAppInstalled(ad.getPackageName())
					&& (ad.getExpires() == null || TimeUtil.now() < ad.getExpires())) {
				list.add(ad);
			}
		}
		return list;
	}

	@Override
	protected void loadFromCache(BusinessDataContext<T> context, AdCache<T> dbHelper) {
	}
}
