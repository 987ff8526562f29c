package com.zy.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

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
		// kv holds key, value pairs; an odd count throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < kv.length; i += 2) params.put(kv[i], kv[i + 1]);
		Object obj = CallWebService.callService(method, params, app, app.getServerUrl());
		// Throws ClassCastException if the reply is not a SoapObject.
		return obj == null ? null : ((SoapObject) obj).getProperty(0).toString();
	}

	@Test public void notesVotesAndRepliesGoThroughTheService() throws Exception {
		// The pattern has two spaces between the date and the time, as every startTime sent here
		// does.
		String now = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss").format(new Date());
		JSONArray page = new JSONArray(call("GetNote", "startTime", now, "note_type", "0", "note_child_type", "2", "noteHeat", "1"));
		assertEquals(2, page.length());
		JSONObject first = page.getJSONObject(0);
		String older = page.getJSONObject(1).getString("NOTE_TIME");
		// Notes come newest first.
		assertTrue(first.getString("NOTE_TIME").compareTo(older) > 0);
		// A page starting at the older note's time is empty, so that note itself is not included.
		assertEquals("[]", call("GetNote", "startTime", older, "note_type", "0", "note_child_type", "2", "noteHeat", "1"));

		String id = first.getString("NOTE_ID");
		assertEquals("true", call("hlwxAgree", "noteID", id));
		page = new JSONArray(call("GetNote", "startTime", now, "note_type", "0", "note_child_type", "2", "noteHeat", "1"));
		// One agree adds exactly one, and the note stays first on the page.
		assertEquals(Integer.parseInt(first.getString("AGREE")) + 1, Integer.parseInt(page.getJSONObject(0).getString("AGREE")));

		JSONObject count = new JSONArray(call("GetUpdateNoteCount", "note_type", "0", "satartTime", older, "note_child_type", "2", "noteHeat", "1")).getJSONObject(0);
		// Only the first note is newer than the older one, hence "1".
		assertEquals("1", count.getString("upcounts"));

		// XML special characters and quotes must come back unchanged through SOAP and JSON.
		assertEquals("true", call("hlwxReply", "noteID", id, "userID", first.getString("USER_ID"), "replyContent", "<笑> & \"赞\""));
		assertEquals("<笑> & \"赞\"", new JSONArray(call("GetReplyInfo", "noteID", id, "pageIndex", "1")).getJSONObject(0).getString("REPLY_CONTENT"));
	}

	/** Code without a Context at hand reaches the service through getInstance, the running application. */
	@Test public void getInstanceGivesTheServiceUrl() {
		assertEquals(server.url(), MyApplication.getInstance().getServerUrl());
	}

	@Test public void failuresAndNoNetworkGiveNothing() {
		assertNull(call("NoSuchMethod"));
		// With the server stopped, a call gives null rather than throwing.
		server.stop();
		assertNull(call("GetUPAppVersion", "appName", "x"));
		System.clearProperty("hlwx.server.url");
		// Without the property, getServerUrl gives an address other than this server's.
		assertNotEquals(server.url(), app.getServerUrl());

		assertTrue(CallWebService.isNetworkAvailable(app));
		// No active network counts as unavailable.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertFalse(CallWebService.isNetworkAvailable(app));
	}
}
