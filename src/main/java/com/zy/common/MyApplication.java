/*
 * Application subclass that keeps a static reference to itself and builds the web service address,
 * which a system property can override.
 */
package com.zy.common;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.baidu.frontia.FrontiaApplication;

//百度 推送
public class MyApplication extends FrontiaApplication{

	static MyApplication instance;

	String ServerUrl;
	String typeid;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	/**
	 * Returns true only when the telephony device ID equals the hard-coded value; a null ID, a
	 * missing permission or any other exception falls through to false.
	 */
	public  boolean PanDuanZhenJi()
	{

		TelephonyManager telmgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

		try{
			String IMEI= telmgr.getDeviceId();
			if(IMEI.equalsIgnoreCase("000000000000000") ) {
				return true;
			}

		}catch(Exception e){ }
		return false;
	}
	
	public static MyApplication getInstance()
	{
		if (instance == null)
		{
			instance = new MyApplication();
		}
		return instance;
	}



	/**
	 * Recomputed on every call and stored in ServerUrl, so a value set through setServerUrl lasts
	 * only until the next call.
	 */
	public String getServerUrl() {
		if (PanDuanZhenJi()==true) {
			 ServerUrl = "http://203.0.113.10/hlwx/hlwxService.asmx";
		}else{
			ServerUrl = "http://203.0.113.10/hlwx/hlwxService.asmx";
		}



		// The setting hlwx.server.url, when given, points the app at another service (e.g. one on this machine).
		if (System.getProperty("hlwx.server.url") != null) ServerUrl = System.getProperty("hlwx.server.url");
		return ServerUrl;
	}

	public void setServerUrl(String serverUrl) {
		ServerUrl = serverUrl;
	}


	
}
