package com.zy.adapter;

import static org.robolectric.Shadows.shadowOf;
import static support.TestHost.held;
import static support.TestHost.waitFor;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.zy.entity.DuanZiInfo;

import stubs.hlwx.HlwxServer;

/** Starts the SOAP stand-in on loopback for each test and waits for the app's background calls. */
public abstract class RowTestBase {
	protected HlwxServer server;

	@Before public void startServer() throws Exception {
		// Port 0 lets the system pick a free port, so servers from separate runs do not collide.
		server = HlwxServer.start(0);
		// The app reads this property as the service address.
		System.setProperty("hlwx.server.url", server.url());
	}

	@After public void stopServer() {
		// Cleared so that the next test does not reach this stopped server.
		System.clearProperty("hlwx.server.url");
		server.stop();
	}

	/** Waits until every AsyncTask queued so far (they run one at a time) has finished. */
	protected static void drain() throws Exception {
		final boolean[] done = { false };
		new AsyncTask<Void, Void, Void>() {
			@Override protected Void doInBackground(Void... v) { return null; }
			@Override protected void onPostExecute(Void r) { done[0] = true; }
		}.execute();
		// AsyncTasks run one at a time, so this empty task finishes only after all earlier ones;
		// its onPostExecute runs when waitFor idles the main looper.
		waitFor(() -> done[0]);
	}

	/** The server's note with this id, as it holds it now. */
	protected Map<String, String> note(String id) throws Exception {
		for (Map<String, String> n : held(server, "notes")) if (n.get("NOTE_ID").equals(id)) return n;
		// An unknown id gives null, and info() would then throw a NullPointerException.
		return null;
	}

	/** A row's data as the list screens build it from a GetNote row. */
	protected DuanZiInfo info(String id) throws Exception {
		Map<String, String> n = note(id);
		DuanZiInfo d = new DuanZiInfo();
		d.setNote_id(id);
		d.setUser_id(n.get("USER_ID"));
		d.setUser_name(n.get("USER_NAME"));
		d.setNote_time(n.get("NOTE_TIME"));
		d.setNote_title(n.get("NOTE_TITLE"));
		d.setNote_content(n.get("NOTE_CONTENT"));
		d.setAgree(n.get("AGREE"));
		d.setDespise(n.get("DESPISE"));
		d.setTransmit(n.get("TRANSMIT"));
		d.setReply(n.get("REPLY"));
		return d;
	}

	/** Clicks the view with this id in the popup shown last. */
	protected static void clickInPopup(int id) {
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
	}

	protected static String text(View row, int id) {
		// Throws ClassCastException if the view with this id is not a TextView.
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
