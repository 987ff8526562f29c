package com.fw.tzo.adload.step;

import com.fw.tzo.db.AdCache;
import com.fw.tzo.db.dao.AdHinge;
import com.fw.tzo.model.BusinessDataContext;
import com.fw.tzo.model.bean.AdInfo;
import com.fw.tzo.model.bean.AppWallAdInfo;
import com.fw.tzo.model.node.SettingNode;
import com.fw.tzo.util.DisplayUtils;
import com.fw.tzo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 负责从数据库中下载积分墙广告的类
 *
 * @param <T>
 */
public class AppWallHandler<T extends AdInfo> extends CachedAdHandler<T> {
	
	@Override
	List<T> queryAds(BusinessDataContext<T> context, AdHinge hinge) {
		AdCache<T> dbHelper = context.getDbHelper();
		//获取全部的积分墙广告信息
		List<T> list = dbHelper.loadAllAppWallAds();

		if (list != null && list.size() != 0) {
			AdInfo info = list.get(0);
			//广告已经失效,通过handler投递回调任务
			if (TimeUtil.now() - info.getExpires() >= 0) {
				context.getHandler().post(new AppWallRefreshTask(this, list, context));
				context.setNoNeedCallback(true);
				//将列表清空
				list.clear();
			}
		}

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

	/**
	 * 将积分墙的数据保存到数据库后，再以图标地址为键保存记录
	 */
	@Override
	protected void saveToCache(BusinessDataContext<T> context, AdCache<T> dbHelper) {
		super.saveToCache(context, dbHelper);

		List<T> list = context.getResponseData().getAd().getAdList();
		SettingNode setting = context.getResponseData().getSetting();
		//将积分墙广告的图标拼接成完整地址作为键保存
		for (T ad : list) {
			AppWallAdInfo info = (AppWallAdInfo) ad;
			String key = setting.getResourcesAddr() + info.getIcon();
			DisplayUtils.saveValue(context.getContext(), key, null);
		}
	}
}
