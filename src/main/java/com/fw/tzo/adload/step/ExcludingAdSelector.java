package com.fw.tzo.adload.step;

import com.fw.tzo.db.AdCache;
import com.fw.tzo.db.dao.AdHinge;
import com.fw.tzo.model.BusinessDataContext;
import com.fw.tzo.model.bean.AdInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 从本地数据库中取出自定义广告，去掉上次显示的那一条
 *
 * @param <T>
 */
public class ExcludingAdSelector<T extends AdInfo> extends CachedAdHandler<T> {

	@Override
	List<T> queryAds(BusinessDataContext<T> context, AdHinge hinge) {
		List<T> list = new ArrayList<T>();
		for (T ad : context.getDbHelper().loadCustomAds()) {
			// A null hinge id means nothing has been shown yet, so every custom ad is kept.
			// Otherwise only the last shown ad is dropped.
			if (hinge.getAdId() == null || !hinge.getAdId().equals(ad.getAdId())) {
				list.add(ad);
			}
		}
		return list;
	}

	@Override
	protected void loadFromCache(BusinessDataContext<T> context, AdCache<T> dbHelper) {
	}
}
