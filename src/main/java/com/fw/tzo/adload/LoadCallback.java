package com.fw.tzo.adload;

import com.fw.tzo.model.BusinessDataContext;
import com.fw.tzo.model.bean.AdInfo;

public interface LoadCallback<T extends AdInfo> {
	void onLoaded(BusinessDataContext<T> content);
}
