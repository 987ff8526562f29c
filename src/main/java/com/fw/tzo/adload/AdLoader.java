package com.fw.tzo.adload;

import com.fw.tzo.common.Keys;
import com.fw.tzo.model.BusinessDataContext;
import com.fw.tzo.model.bean.AdInfo;
import com.fw.tzo.util.SystemUtils;

import java.util.List;

public class AdLoader<T extends AdInfo> {

	private List<T> cachedList = null;
	LoadChain handlerChain;

	/**
	 * 获取执行各种处理的责任链条
	 * @param context
	 * @return
	 */
	private LoadChain getChain(BusinessDataContext context) {
		if (Keys.AD_URL.equals(context.getUrl())) {
			handlerChain = new LoadChain(this,context);
		} else if (Keys.ACTION_URL.equals(context.getUrl())) {
			handlerChain = new LoadChain(this);
		}

		return handlerChain;
	}

	/**
	 * 同步方法，下载广告
	 * @param context
	 * @return
	 */
	public synchronized List<T> load(BusinessDataContext<T> context) {
		// 按加入的反向顺序执行各处理的onLoad
		getChain(context).runLoadHandlers(context);
		// 按加入顺序执行各处理的process
		getChain(context).runPostHandlers(context);

		if(context.getResponseData() != null){
			if (context.getResponseData().getAd() != null) {
				cachedList = context.getResponseData().getAd().getAdList();
			} 
		}

		return cachedList;
	}

	/**
	 * 异步方法，下载广告
	 * @param context
	 * @param callback
	 */
	public synchronized void loadAsync(final BusinessDataContext<T> context,
			final LoadCallback<T> callback) {
		// 按加入的反向顺序执行各处理的onLoad
		getChain(context).runLoadHandlers(context);
		// 按加入顺序执行各处理的process
		getChain(context).runPostHandlers(context);

		if(context.getResponseData() != null){
			if (context.getResponseData().getAd() != null) {
				cachedList = context.getResponseData().getAd().getAdList();
			} 
		}

		// 回调函数实现应用
		if (!context.isNoNeedCallback()) {
			context.getHandler().post(new LoadCallbackTask(this, callback, context));
		}
	}

	/**
	 * 同步方法上传数据
	 * @param context
	 */
	public synchronized void process(BusinessDataContext<T> context) {
		if (!SystemUtils.isEmulator(context.getContext())) {
			// 按加入的反向顺序执行各处理的onLoad
			getChain(context).runLoadHandlers(context);
			// 按加入顺序执行各处理的process
			getChain(context).runPostHandlers(context);
		}
	}
}
