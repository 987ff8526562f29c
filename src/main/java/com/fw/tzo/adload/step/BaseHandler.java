package com.fw.tzo.adload.step;

import com.fw.tzo.db.AdCache;
import com.fw.tzo.model.BusinessDataContext;
import com.fw.tzo.model.bean.AdInfo;
import com.fw.tzo.model.node.AppendNode;
import com.fw.tzo.model.node.DeviceNode;
import com.fw.tzo.util.AdConverter;

/**
 * 处理相关业务的基类
 *
 * @param <T>
 */
public abstract class BaseHandler<T extends AdInfo> implements PostHandler<BusinessDataContext<T>>,
		ContextConsumer<BusinessDataContext<T>> {

	/**
	 * Saves the information retrieved from the server to the device cache.
	 */
	protected abstract void saveToCache(BusinessDataContext<T> context, AdCache<T> dbHelper);

	/**
	 * Hook method: called when no response data was received.
	 */
	protected abstract void loadFromCache(BusinessDataContext<T> context, AdCache<T> dbHelper);

	/**
	 * Handler logic: save the downloaded information
	 */
	@Override
	public void process(BusinessDataContext<T> context) {
		if (context.isInterrupt()) {// 如果被中断，返回
			return;
		}
		if (context.isHasCache()) {// 如果有缓存，返回
			return;
		}

		AdCache<T> dbHelper = context.getDbHelper();

		if (context.getResponseData() != null) {
			// Save the settings and append nodes
			dbHelper.saveSettingNode(context.getResponseData().getSetting(),
					context.getAdType());
			dbHelper.saveAppendNode(context.getResponseData().getAppend(),
					context.getAdType());

			this.saveToCache(context, dbHelper);
		} else {
			// 如果没有获取到服务器数据，则交由子类处理
			this.loadFromCache(context, dbHelper);
		}
	}

	protected void appendNodes(BusinessDataContext<T> context, AdCache<T> dbHelper) {
		AppendNode append = dbHelper.loadAppendNode(context.getAdType());
		context.getRequestData().setAppend(append);

		DeviceNode device = AdConverter.toDeviceNode(dbHelper.loadDeviceInfo());
		context.getRequestData().setDevice(device);
	}

	/**
	 * 发送请求前调用的钩子方法
	 */
	@Override
	public void onLoad(BusinessDataContext<T> context) {
		if (context.isNotNeedCache()) {
			return;
		}
	}
}
