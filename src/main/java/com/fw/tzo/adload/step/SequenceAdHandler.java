package com.fw.tzo.adload.step;

import com.fw.tzo.db.AdCache;
import com.fw.tzo.db.dao.AdHinge;
import com.fw.tzo.model.BusinessDataContext;
import com.fw.tzo.model.bean.AdInfo;

import java.util.List;

/**
 * 负责从数据库中下载序列广告的实体类
 *
 * @param <T>
 */
public class SequenceAdHandler<T extends AdInfo> extends CachedAdHandler<T> {

	/**
	 * 从本地数据库中获取序列广告
	 */
	@Override
	List<T> queryAds(BusinessDataContext<T> context, AdHinge hinge) {
		AdCache<T> dbHelper = context.getDbHelper();
		List<T> list = dbHelper.loadBannerAds();
		return list;
	}

	@Override
	public void process(BusinessDataContext<T> context) {
		super.process(context);
	}

	@Override
	public void onLoad(BusinessDataContext<T> context) {
		super.onLoad(context);
	}

	@Override
	protected void loadFromCache(BusinessDataContext<T> context, AdCache<T> dbHelper) {
	}
}
