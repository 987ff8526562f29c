package com.zy.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static support.TestHost.held;
import static support.TestHost.waitFor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.alnetro.activity.R;
import com.zy.db.MySQLite;
import com.zy.entity.DuanZiInfo;

/** A joke row's actions, through DuanZiAdapter against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DuanZiAdapterTest extends RowTestBase {
	Activity activity;
	ListView listView;
	DuanZiAdapter adapter;
	View row;

	@Before public void showRow() throws Exception {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		listView = new ListView(activity);
		List<DuanZiInfo> list = new ArrayList<DuanZiInfo>();
		list.add(info("104"));
		adapter = new DuanZiAdapter(activity, list, listView);
		listView.setAdapter(adapter);
		// This row is built once and later passed back to getView as the convertView, so each
		// re-bind updates these same views.
		row = adapter.getView(0, null, listView);
	}

	@Test public void anAdapterMadeEmptyShowsTheRowsGivenLater() throws Exception {
		DuanZiAdapter later = new DuanZiAdapter(activity, new ArrayList<DuanZiInfo>(), listView);
		List<DuanZiInfo> list = new ArrayList<DuanZiInfo>();
		list.add(info("104"));
		later.updateData(activity, list, listView);
		assertEquals(note("104").get("NOTE_TIME"), text(later.getView(0, null, listView), R.id.tv_userTime));
	}

	@Test public void likeCountsOnceAndLocksTheDislike() throws Exception {
		row.findViewById(R.id.zan).performClick();
		// The vote goes to the server in the background, so poll until the server's note shows it
		// before reading the row.
		waitFor(() -> "40".equals(note("104").get("AGREE")));
		// Re-binding is what puts the new count into the row's text, which the row's views are
		// checked against.
		adapter.getView(0, row, listView);
		assertEquals("40", text(row, R.id.yes_zan_img));
		// Waits out every queued AsyncTask, so the local vote record is written before the
		// database is read.
		drain();
		assertTrue(new MySQLite(activity).selectData().containsKey("104"));

		// After a like, a dislike and a second like must send nothing: DESPISE stays 6 and AGREE
		// stays 40.
		row.findViewById(R.id.cai).performClick();
		row.findViewById(R.id.zan).performClick();
		drain();
		assertEquals("6", note("104").get("DESPISE"));
		assertEquals("40", note("104").get("AGREE"));
		adapter.getView(0, row, listView);
		assertEquals("6", text(row, R.id.no_zan_img));
	}

	@Test public void dislikeCountsOnServerAndRow() throws Exception {
		row.findViewById(R.id.cai).performClick();
		// Each test gets a fresh server, so DESPISE starts at 6, as the like test shows, and one
		// dislike makes it 7.
		waitFor(() -> "7".equals(note("104").get("DESPISE")));
		adapter.getView(0, row, listView);
		assertEquals("7", text(row, R.id.no_zan_img));
		drain();
		assertEquals("despise", new MySQLite(activity).selectData().get("104").getTag());
	}

	private void report(int reason) {
		row.findViewById(R.id.jubao).performClick();
		// The first click opens the menu; this item opens the choice of reasons.
		clickInPopup(R.id.jubao);
		clickInPopup(reason);
	}

	@Test public void reportReachesServerOncePerDevice() throws Exception {
		// The id "1040" contains "104", so the first report passes only if the once-per-device
		// check matches whole ids.
		new MySQLite(activity).insertJUBAO("1040"); // another joke, whose id holds this one's
		report(R.id.guanggao);
		waitFor(() -> "举报成功...".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, held(server, "reports").size());
		Map<String, String> sent = held(server, "reports").get(0);
		assertEquals("104", sent.get("noteID"));
		assertEquals("广告", sent.get("reportType"));

		// A second report of the same joke, even for another reason, is refused and the server
		// still holds one report.
		report(R.id.qita);
		waitFor(() -> "举报失败...".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, held(server, "reports").size());
	}

	@Test public void copyPutsTheTextOnTheClipboard() throws Exception {
		row.findViewById(R.id.jubao).performClick();
		clickInPopup(R.id.fuzhi);
		ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(note("104").get("NOTE_CONTENT"), cm.getPrimaryClip().getItemAt(0).getText().toString());
	}

	@Test public void eachShareTargetCountsATransmit() throws Exception {
		int[] targets = { R.id.tv_QQ, R.id.tv_kongjian, R.id.tengxunweibo, R.id.tv_weixin, R.id.tv_pengyouquan, R.id.tv_xinliang };
		for (int i = 0; i < targets.length; i++) {
			// TRANSMIT starts at 3 and each target adds one, so target i expects 4 + i: QQ 4,
			// through tv_xinliang 9.
			final String count = String.valueOf(4 + i);
			row.findViewById(R.id.zf).performClick();
			clickInPopup(targets[i]);
			waitFor(() -> count.equals(note("104").get("TRANSMIT")));
			adapter.getView(0, row, listView);
			assertEquals(count, text(row, R.id.zhuanfa_img));
			assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		}
	}
}
