package com.zy.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.ksoap2.serialization.SoapObject;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;
import android.net.ConnectivityManager;

import com.zy.adapter.RowTestBase;

@RunWith(RobolectricTestRunner.class)
public class CallWebServiceTest extends RowTestBase {
	private MyApplication app;

	@Before public void app() {
		app = (MyApplication) RuntimeEnvironment.getApplication();
	}

	/** Calls a method as the app's callers do and reads property 0 of the reply, or null. */
	private String call(String method, String... kv) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		for (int i = 0; i < kv.length; i += 2) params.put(kv[i], kv[i + 1]);
		Object obj = CallWebService.callService(method, params, app, app.getServerUrl());
		return obj == null ? null : ((SoapObject) obj).getProperty(0).toString();
	}

	@Test public void failuresAndNoNetworkGiveNothing() {
		assertNull(call("NoSuchMethod"));
		server.stop();
		assertNull(call("GetUPAppVersion", "appName", "x"));
		System.clearProperty("hlwx.server.url");
		assertNotEquals(server.url(), app.getServerUrl());

		assertTrue(CallWebService.isNetworkAvailable(app));
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertFalse(CallWebService.isNetworkAvailable(app));
	}
}
