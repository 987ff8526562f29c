package com.zy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static support.TestHost.held;
import static support.TestHost.waitFor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.alnetro.activity.R;
import com.zy.adapter.DuanZiAdapter;
import com.zy.adapter.RowTestBase;
import com.zy.adapter.StartAdapter;
import com.zy.common.XListView;
import com.zy.db.MySQLite;

/** The older list screens (精华, 最新, 穿越 as activities) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class OlderListScreensTest extends RowTestBase {
	/**
	 * Nothing listens on port 1 of the loopback address, so every call through this address fails.
	 */
	private static final String UNREACHABLE = "http://127.0.0.1:1/hlwx/hlwxService.asmx";

	private static <T extends Activity> T open(Class<T> screen, String type) throws Exception {
		Intent in = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("dz_type", type);
		final T a = Robolectric.buildActivity(screen, in).setup().get();
		// The StartAdapter stays until the first load has answered.
		waitFor(() -> !(rows(a) instanceof StartAdapter));
		return a;
	}

	/**
	 * Unwraps the adapter that XListView's header and footer wrap around the rows.
	 */
	private static ListAdapter rows(Activity a) {
		return ((HeaderViewListAdapter) ((ListView) a.findViewById(R.id.my_listview)).getAdapter()).getWrappedAdapter();
	}

	@Test public void reportIsStoredAndShownAsDoneOnlyWhenTheServiceReplied() throws Exception {
		ZuiXinDuanZiActivity zx = open(ZuiXinDuanZiActivity.class, "1");
		ChuanYueDuanZiActivity cy = open(ChuanYueDuanZiActivity.class, "1");
		// unreachable, then reachable again: only the reports that went through are stored and shown as done
		String[] urls = { UNREACHABLE, server.url() }, shown = { "举报失败...", "举报成功..." };
		for (int i = 0; i < 2; i++) {
			System.setProperty("hlwx.server.url", urls[i]);
			zx.JuBao("101", "广告");
			drain();
			assertEquals(shown[i], ShadowToast.getTextOfLatestToast());
			cy.JuBao("102", "广告");
			drain();
			assertEquals(shown[i], ShadowToast.getTextOfLatestToast());
			// Expects 0 rows after the unreachable round and 2 after the reachable one.
			assertEquals(2 * i, new MySQLite(RuntimeEnvironment.getApplication()).selectJUBAO().size());
		}
		// The server holds only the two reports from the reachable round.
		assertEquals(2, held(server, "reports").size());
	}

	@Test public void failedRefreshKeepsTheCachedNotes() throws Exception {
		ZuiXinDuanZiActivity zx = open(ZuiXinDuanZiActivity.class, "1");
		assertEquals(2, rows(zx).getCount());
		System.setProperty("hlwx.server.url", UNREACHABLE);
		// The refresh fails against the unreachable address. The cached notes must survive it.
		zx.onRefresh();
		drain();
		// opened again offline, the screen shows what it had cached
		ZuiXinDuanZiActivity again = open(ZuiXinDuanZiActivity.class, "1");
		assertTrue(rows(again) instanceof DuanZiAdapter);
		assertEquals(2, rows(again).getCount());
	}

	@Test public void loadMoreAfterAnEmptyFirstLoadShowsTheNewNotes() throws Exception {
		@SuppressWarnings("unchecked")
		Class<? extends Activity>[] screens = new Class[] { JingHuaDuanZiActivity.class, ZuiXinDuanZiActivity.class, ChuanYueDuanZiActivity.class };
		// The heat value is the screen's index: 0 精华, 1 最新, 2 穿越.
		for (int heat = 0; heat < 3; heat++) {
			List<Map<String, String>> later = new ArrayList<Map<String, String>>();
			for (Map<String, String> n : held(server, "notes")) {
				if (n.get("NOTE_CHILD_TYPE").equals("4") && n.get("NOTE_HEAT").equals(String.valueOf(heat))) later.add(n);
			}
			// With this heat's category-4 notes removed, the first load is empty.
			held(server, "notes").removeAll(later);
			final Activity a = open(screens[heat], "4");
			assertFalse(rows(a) instanceof DuanZiAdapter);
			held(server, "notes").addAll(later);
			((XListView.IXListViewListener) a).onLoadMore();
			waitFor(() -> rows(a) instanceof DuanZiAdapter && rows(a).getCount() == 2);
		}
	}
}
