package com.fw.tzo.model;

import android.content.Context;
import android.os.Handler;

import com.fw.tzo.adload.LoadCallback;
import com.fw.tzo.db.AdCache;
import com.fw.tzo.model.bean.AdInfo;
import com.fw.tzo.model.node.RootNode;

/**
 * Everything one request carries through the load chain: the endpoint, the ad type, the request
 * and response nodes, their encoded bytes and the flags the steps set for each other.
 */
public class BusinessDataContext<T extends AdInfo> {
	private Context context;
	private Handler handler;
	private AdCache<T> dbHelper;
	private String url;
	private int adType;
	private RootNode<T> requestData;
	private RootNode<T> responseData;
	private byte[] requestByteData;
	private byte[] responseByteData;
	private boolean interrupt;
	private boolean hasCache;
	private boolean notNeedCache;
	private boolean noNeedCallback;
	private int count;
	private LoadCallback<T> requestCallBack;

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public Handler getHandler() {
		return handler;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public AdCache<T> getDbHelper() {
		return dbHelper;
	}

	public void setDbHelper(AdCache<T> dbHelper) {
		this.dbHelper = dbHelper;
	}

	/** The endpoint of the request. */
	public String getUrl() {
		return url;
	}

	/** Sets the endpoint of the request. */
	public void setUrl(String url) {
		this.url = url;
	}

	public int getAdType() {
		return adType;
	}

	public void setAdType(int adType) {
		this.adType = adType;
	}

	public RootNode<T> getRequestData() {
		return requestData;
	}

	public void setRequestData(RootNode<T> requestData) {
		this.requestData = requestData;
	}

	public RootNode<T> getResponseData() {
		return responseData;
	}

	public void setResponseData(RootNode<T> responseData) {
		this.responseData = responseData;
	}

	public byte[] getRequestByteData() {
		return requestByteData;
	}

	public void setRequestByteData(byte[] requestByteData) {
		this.requestByteData = requestByteData;
	}

	public byte[] getResponseByteData() {
		return responseByteData;
	}

	public void setResponseByteData(byte[] responseByteData) {
		this.responseByteData = responseByteData;
	}

	public boolean isInterrupt() {
		return interrupt;
	}

	public void setInterrupt(boolean interrupt) {
		this.interrupt = interrupt;
	}

	public boolean isHasCache() {
		return hasCache;
	}

	public void setHasCache(boolean hasCache) {
		this.hasCache = hasCache;
	}

	public boolean isNotNeedCache() {
		return notNeedCache;
	}

	public boolean isNoNeedCallback() {
		return noNeedCallback;
	}

	public void setNoNeedCallback(boolean noNeedCallback) {
		this.noNeedCallback = noNeedCallback;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public LoadCallback<T> getRequestCallBack() {
		return requestCallBack;
	}

	public void setRequestCallBack(LoadCallback<T> requestCallBack) {
		this.requestCallBack = requestCallBack;
	}
}
