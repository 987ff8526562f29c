package com.fw.tzo.adload.step;

import android.os.SystemClock;

import com.fw.tzo.db.AdCache;
import com.fw.tzo.db.dao.AdHinge;
import com.fw.tzo.db.dao.DeviceInfo;
import com.fw.tzo.model.BusinessDataContext;
import com.fw.tzo.model.bean.AdInfo;
import com.fw.tzo.model.node.AdNode;
import com.fw.tzo.model.node.DeviceNode;
import com.fw.tzo.util.AdConverter;

import java.util.List;

public abstract class CachedAdHandler<T extends AdInfo> extends BaseHandler<T> {

	protected AdHinge hinge;

	abstract List<T> queryAds(BusinessDataContext<T> context, AdHinge hinge);

	private void refreshHinge(BusinessDataContext<T> context, AdCache<T> dbHelper) {
		context.setHasCache(false);
		AdHinge hinge;
		if (3 == context.getAdType()) {
			hinge = dbHelper.findAdHinge(context.getAdType(), context.getRequestData().getAd()
					.getShowStyle());
		} else {
			hinge = dbHelper.findAdHinge(context.getAdType(), context.getRequestData().getAd()
					.getCategory());
		}

		context.getRequestData().getAd().setLastAdId(hinge.getLastAdId());

		appendNodes(context, dbHelper);
	}

	private void fetchDevice(BusinessDataContext<T> context, AdCache<T> dbHelper) {
		context.getRequestData().getAd().setLastAdId(0);

		DeviceInfo deviceInfo = dbHelper.loadDeviceInfo();
		if (null == deviceInfo || null == deviceInfo.getImei() || "".equals(deviceInfo.getImei())) {
			for (int i = 0; i < 3; i++) {
				SystemClock.sleep(2000);
				deviceInfo = dbHelper.loadDeviceInfo();
				if (null != deviceInfo && null != deviceInfo.getImei() && !"".equals(deviceInfo.getImei())) {
					break;
				}
				if (i == 2) {
					context.setInterrupt(true);
				}
			}
		}

		if (!context.isInterrupt()) {
			DeviceNode deviceNode = AdConverter.toDeviceNodeWithList(deviceInfo, dbHelper
					.getInstalledAppMaps());
			context.getRequestData().setDevice(deviceNode);
		}
	}

	/**
	 * 根据广告信息更新hinge记录并保存
	 * 
	 * @param dbHelper
	 * @param hinge
	 * @param id
	 * @param ad
	 */
	protected void updateHinge(AdCache<T> dbHelper, AdHinge hinge, int id, T ad) {
		if (hinge.getIsOver()) {
			hinge.setAdId(ad.getAdId());
			dbHelper.saveAdHinge(hinge);
		} else {
			if (ad.getId() == id) {
				hinge.setIsOver(true);
			} else {
				hinge.setIsOver(false);
			}

			hinge.setAdId(ad.getAdId());
			hinge.setLastAdId(ad.getAdId());

			dbHelper.saveAdHinge(hinge);
		}
	}

	@Override
	protected void saveToCache(BusinessDataContext<T> context, AdCache<T> dbHelper) {
		if (context.getResponseData().getAd() != null) {
			List<T> infos = context.getResponseData().getAd().getAdList();
			if (infos != null && infos.size() != 0) {
				int category = context.getResponseData().getAd().getCategory();
				if (3 == context.getResponseData().getAd()
						.getAdType()) {
					category = context.getResponseData().getAd().getShowStyle();
				}

				if (context.getCount() == 0) {
					dbHelper.clearAdTable(context.getAdType(), category);
				}

				dbHelper.saveAds(infos, context.getAdType(), category);
			}
		}
	}

	@Override
	public void process(BusinessDataContext<T> context) {
		super.process(context);
	}

	@Override
	public void onLoad(BusinessDataContext<T> context) {
		if (context.isNotNeedCache()) {// 跳过后面的直接返回
			return;
		}
		
		AdCache<T> dbHelper = context.getDbHelper();
		List<T> list;

		if (3 == context.getAdType()) {
			hinge = dbHelper.findAdHinge(context.getAdType(), context.getRequestData().getAd()
					.getShowStyle());
		} else {
			hinge = dbHelper.findAdHinge(context.getAdType(), context.getRequestData().getAd()
					.getCategory());
		}

		if (hinge == null) {
			fetchDevice(context, dbHelper);
		} else {
			list = queryAds(context, hinge);
			if (list.size() != 0) {
				context.setHasCache(true);

				AdNode<T> ad = new AdNode<T>();
				if (3 == context.getAdType()) {
					ad.setShowStyle(context.getRequestData().getAd().getShowStyle());
				} else if (5 == context.getAdType()) {
					ad.setCategory(context.getRequestData().getAd().getCategory());
				}
				ad.setAdList(list);

				context.setResponseData(context.getRequestData());
				context.getResponseData().setAd(ad);
			} else if (!context.isInterrupt()) {
				refreshHinge(context, dbHelper);
			}
		}
	}
}
