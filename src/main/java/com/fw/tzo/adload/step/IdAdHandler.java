package com.fw.tzo.adload.step;

import com.fw.tzo.db.AdCache;
import com.fw.tzo.db.dao.AdHinge;
import com.fw.tzo.model.BusinessDataContext;
import com.fw.tzo.model.bean.AdInfo;

import java.util.List;

public class IdAdHandler<T extends AdInfo> extends CachedAdHandler<T> {

	@Override
	List<T> queryAds(BusinessDataContext<T> context, AdHinge hinge) {
		AdCache<T> dbHelper = context.getDbHelper();
		List<T> list = dbHelper.loadAppWallAds(context.getCount());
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
