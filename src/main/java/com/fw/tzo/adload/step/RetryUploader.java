package com.fw.tzo.adload.step;

import com.fw.tzo.model.BusinessDataContext;
import com.fw.tzo.model.bean.AdInfo;

/**
 * HttpUploader之后执行：发送失败时再向服务器发送一次
 */
public class RetryUploader<T extends AdInfo> implements ContextConsumer<BusinessDataContext<T>> {

	@Override
	public void onLoad(BusinessDataContext<T> context) {
		// Retries only when a request exists and the first post left no reply, so there is at most
		// one extra attempt.
		if (context.isInterrupt() || context.isHasCache() || context.getRequestByteData() == null
				|| context.getResponseByteData() != null) {
			return;
		}
		context.setResponseByteData(HttpUploader.post(context.getUrl(), context.getRequestByteData()));
	}
}
