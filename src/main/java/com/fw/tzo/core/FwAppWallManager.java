/*
 * Static facade that hands the app context and id to the app-wall singleton's init.
 */
package com.fw.tzo.core;

import android.content.Context;

public class FwAppWallManager {

	public static void init(Context appContext, String appId) {
		AppWallBusiness.getInstance().init(appContext, appId);
	}

}
