package com.fw.tzo.adload;

import com.fw.tzo.model.BusinessDataContext;

class LoadCallbackTask implements Runnable {

	final AdLoader owner;
	final LoadCallback callback;
	final BusinessDataContext context;

	LoadCallbackTask(AdLoader owner, LoadCallback callback,
			BusinessDataContext context) {
		this.owner = owner;
		this.callback = callback;
		this.context = context;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void run() {
		callback.onLoaded(context);
	}
}
