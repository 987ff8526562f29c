package com.fw.tzo.adload.step;

import com.fw.tzo.db.AdCache;
import com.fw.tzo.db.dao.AdHinge;
import com.fw.tzo.model.BusinessDataContext;
import com.fw.tzo.model.bean.AdInfo;

import java.util.List;

/**
 * 从本地数据库中取出热门应用广告（应用墙分类1）
 *
 * @param <T>
 */
public class TypedAdSelector<T extends AdInfo> extends CachedAdHandler<T> {

	@Override
	List<T> queryAds(BusinessDataContext<T> context, AdHinge hinge) {
		// Returns what the database gives for the requested count. The hinge, and so the last
		// shown ad, plays no part here.
		return context.getDbHelper().loadHotAppAds(context.getCount());
	}

	@Override
	protected void loadFromCache(BusinessDataContext<T> context, AdCache<T> dbHelper) {
	}
}
