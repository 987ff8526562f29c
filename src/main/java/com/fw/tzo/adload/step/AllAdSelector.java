package com.fw.tzo.adload.step;

import com.fw.tzo.db.AdCache;
import com.fw.tzo.db.dao.AdHinge;
import com.fw.tzo.model.BusinessDataContext;
import com.fw.tzo.model.bean.AdInfo;

import java.util.List;

/**
 * 从本地数据库中取出全部插屏广告（轮播显示）
 *
 * @param <T>
 */
public class AllAdSelector<T extends AdInfo> extends CachedAdHandler<T> {

	@Override
	List<T> queryAds(BusinessDataContext<T> context, AdHinge hinge) {
		// Returns every cover ad with no filtering; the hinge argument is not used.
		return context.getDbHelper().loadCoverAds();
	}

	/**
	 * Left empty; this selector supplies its ads through queryAds.
	 */
	@Override
	protected void loadFromCache(BusinessDataContext<T> context, AdCache<T> dbHelper) {
	}
}
