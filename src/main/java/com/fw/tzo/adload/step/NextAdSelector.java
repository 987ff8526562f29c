package com.fw.tzo.adload.step;

import com.fw.tzo.db.AdCache;
import com.fw.tzo.db.dao.AdHinge;
import com.fw.tzo.model.BusinessDataContext;
import com.fw.tzo.model.bean.AdInfo;
import com.fw.tzo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 从本地数据库中取出上次显示的广告之后的下一条广告
 *
 * @param <T>
 */
public class NextAdSelector<T extends AdInfo> extends CachedAdHandler<T> {

	@Override
	List<T> queryAds(BusinessDataContext<T> context, AdHinge hinge) {
		AdCache<T> dbHelper = context.getDbHelper();
		int adType = context.getAdType();
		List<T> list = new ArrayList<T>();

		// Interstitials (type 3) match the last shown ad by show style, and other types match by
		// category. A null value counts as 0.
		Integer category = 3 == adType ? context.getRequestData().getAd().getShowStyle()
				: context.getRequestData().getAd().getCategory();
		T current = hinge.getAdId() == null ? null : dbHelper.loadAdByAdId(adType, hinge.getAdId(),
				category == null ? 0 : category);
		// With no last shown ad, the first row is taken. Otherwise the row after it is taken, e.g.
		// a last id of 4 gives 5.
		int nextId = current == null ? 1 : current.getId().intValue() + 1;
		T next = dbHelper.loadAdById(adType, nextId);
		// A missing or expired next ad gives an empty list and leaves the hinge unmoved.
		if (next != null && (next.getExpires() == null || TimeUtil.now() < next.getExpires())) {
			// 批次中的最后一条显示后，下次向服务器请求
			updateHinge(dbHelper, hinge, dbHelper.countAds(adType), next);
			list.add(next);
		}
		return list;
	}

	@Override
	protected void loadFromCache(BusinessDataContext<T> context, AdCache<T> dbHelper) {
	}
}
