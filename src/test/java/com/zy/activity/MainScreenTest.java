package com.zy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.TestHost.held;
import static support.TestHost.waitFor;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.TextView;

import com.alnetro.activity.R;
import com.elrivo.adwoad.EmbedAdView;
import com.zy.adapter.NoDataAdapter;
import com.zy.common.XListView;
import com.zy.db.MySQLite;
import com.zy.entity.DuanZiInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.hlwx.HlwxServer;

/** The start path, the main screen's tabs and the joke lists, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	/**
	 * One server serves every test in the class. Its address reaches the screens through the
	 * "hlwx.server.url" system property.
	 */
	static HlwxServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		// Port 0 lets the system pick a free port, so the property can only be set from
		// server.url() after the start.
		server = HlwxServer.start(0);
		System.setProperty("hlwx.server.url", server.url());
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
		// Cleared so that later test classes never inherit the address of a stopped server.
		System.clearProperty("hlwx.server.url");
	}

	/** The list of the category screen's first page (精华, heat "0"), once it has loaded. */
	static XListView firstPageList(Class<? extends FragmentActivity> screen) throws Exception {
		// FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so ":0" is
		// the first page.
		FragmentActivity a = Robolectric.buildActivity(screen).setup().get();
		final ChuanYueFragment f = (ChuanYueFragment) a.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.viewpage + ":0");
		assertTrue(f instanceof JingHuaFrament);
		final XListView list = (XListView) f.getView().findViewById(R.id.my_listview);
		// Position 0 is the list header. A DuanZiInfo at position 1 means the first load has
		// filled the list.
		waitFor(() -> list.getItemAtPosition(1) instanceof DuanZiInfo);
		return list;
	}

	/**
	 * Skips the header at position 0 and the footer at the last position, so getCount() is always
	 * the number of notes plus 2.
	 */
	static List<String> ids(XListView list) {
		List<String> ids = new ArrayList<String>();
		for (int i = 1; i < list.getCount() - 1; i++) ids.add(((DuanZiInfo) list.getItemAtPosition(i)).getNote_id());
		return ids;
	}

	/**
	 * One page is ten notes. A list holding page one and a second page of two notes counts 10 + 2
	 * + header + footer = 14.
	 */
	static final List<String> PAGE_ONE = List.of("108", "107", "201", "202", "203", "204", "205", "206", "207", "208");

	@Test
	public void splashOpensMainScreenWithItsTabs() {
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		// Advances the main looper's clock so the splash's delayed start of the main screen runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
		assertTrue(start.isFinishing());

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		TabHost host = main.getTabHost();
		assertEquals("2", host.getCurrentTabTag());
		((RadioButton) main.findViewById(R.id.radio_button1)).performClick();
		assertEquals("3", host.getCurrentTabTag());
		assertEquals(ThreeDuanZiActivity.class.getName(),
				shadowOf(shadowOf(host).getCurrentTabSpec()).getContentAsIntent().getComponent().getClassName());
		((RadioButton) main.findViewById(R.id.radio_button2)).performClick();
		assertEquals(MySetUpActivity.class.getName(),
				shadowOf(shadowOf(host).getCurrentTabSpec()).getContentAsIntent().getComponent().getClassName());
	}

	@Test
	public void tabListsTheServersNotesOfItsCategoryAndHeat() throws Exception {
		XListView list = firstPageList(ThreeDuanZiActivity.class);
		assertEquals(List.of("114", "113"), ids(list));
	}

	@Test
	public void pullToRefreshShowsTheNewNotesBanner() throws Exception {
		final XListView list = firstPageList(TwoDuanZiActivity.class);
		View root = (View) list.getParent();
		final View banner = root.findViewById(R.id.anim_ll);
		// The first load shows the banner. Hiding it afterwards means the next wait passes only
		// when the refresh shows it again.
		waitFor(() -> banner.getVisibility() == View.VISIBLE);
		banner.setVisibility(View.GONE);
		long t = SystemClock.uptimeMillis();
		// One gesture, down at y=10 and released at y=400 with every event sharing down time t,
		// pulls the list far enough to refresh.
		for (int[] e : new int[][] { { MotionEvent.ACTION_DOWN, 10 }, { MotionEvent.ACTION_MOVE, 40 },
				{ MotionEvent.ACTION_MOVE, 400 }, { MotionEvent.ACTION_UP, 400 } }) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 50, e[1], 0));
		}
		waitFor(() -> banner.getVisibility() == View.VISIBLE);
		assertEquals("0", ((TextView) root.findViewById(R.id.tiao)).getText().toString());
		assertEquals("12", ((TextView) root.findViewById(R.id.count)).getText().toString());
		assertEquals(PAGE_ONE, ids(list));
	}

	@Test
	public void loadMoreAppendsTheNextPageWithItsVotes() throws Exception {
		// The vote is stored before the screen opens so that the loaded rows pick it up. Note 210
		// ends up at position 12: header 0, page one 1..10, 209 at 11.
		new MySQLite(RuntimeEnvironment.getApplication()).insertData("210", "despise");
		final XListView list = firstPageList(TwoDuanZiActivity.class);
		// A click on the footer asks for the next page.
		list.findViewById(R.id.xlistview_footer_content).performClick();
		waitFor(() -> list.getCount() == 14);
		List<String> all = new ArrayList<String>(PAGE_ONE);
		all.addAll(List.of("209", "210"));
		assertEquals(all, ids(list));
		DuanZiInfo voted = (DuanZiInfo) list.getItemAtPosition(12);
		assertTrue(voted.isZAN());
		assertEquals("despise", voted.getTag());
	}

	@Test
	public void loadMoreAfterAnEmptyFirstLoadShowsItsRows() throws Exception {
		// held() hands back the server's own note list. Removing every category-3, heat-1 note
		// makes the first load of page ":1" come back empty.
		List<Map<String, String>> notes = held(server, "notes"), newest = new ArrayList<Map<String, String>>();
		for (Map<String, String> n : notes) if (n.get("NOTE_CHILD_TYPE").equals("3") && n.get("NOTE_HEAT").equals("1")) newest.add(n);
		notes.removeAll(newest);
		FragmentActivity a = Robolectric.buildActivity(ThreeDuanZiActivity.class).setup().get();
		ChuanYueFragment f = (ChuanYueFragment) a.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.viewpage + ":1");
		final XListView list = (XListView) f.getView().findViewById(R.id.my_listview);
		// The empty first load leaves a NoDataAdapter wrapped by the header adapter.
		waitFor(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getClass() == NoDataAdapter.class);
		// The notes are put back before the load-more, so only the load-more can find them.
		notes.addAll(newest);
		list.findViewById(R.id.xlistview_footer_content).performClick();
		// Four rows are the header, notes 116 and 115, and the footer.
		waitFor(() -> list.getCount() == 4);
		assertEquals(List.of("116", "115"), ids(list));
	}

	@Test
	public void withoutNetworkTheCachedPageIsShownOnce() throws Exception {
		// The first open runs online and fills the cache.
		firstPageList(TwoDuanZiActivity.class);
		Application app = RuntimeEnvironment.getApplication();
		// With no active network, the next two opens must come from the cache. Both showing
		// exactly PAGE_ONE proves the cache does not grow on reads.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertEquals(PAGE_ONE, ids(firstPageList(TwoDuanZiActivity.class)));
		assertEquals(PAGE_ONE, ids(firstPageList(TwoDuanZiActivity.class)));
	}

	@Test
	public void rowNineIsTheAdSlot() throws Exception {
		// INTERNET is granted before the screen opens; the ad slot's view is then expected to
		// fill.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
		XListView list = firstPageList(TwoDuanZiActivity.class);
		// Adapter position 10 is the header plus rows 0..8, so this is row 9, the tenth note
		// (208).
		View row = list.getAdapter().getView(10, null, list);
		// the slot sits above row 9's own note, which is shown too
		assertEquals(View.VISIBLE, row.findViewById(R.id.ll).getVisibility());
		assertEquals("208", ((DuanZiInfo) list.getItemAtPosition(10)).getNote_id());
		assertEquals("2014-12-03 20:00:00", ((TextView) row.findViewById(R.id.tv_userTime)).getText().toString());
		final ViewGroup slot = (ViewGroup) row.findViewById(R.id.gg);
		assertTrue(slot.getChildAt(0) instanceof EmbedAdView);
		// The ad view counts as loaded once it holds one child.
		waitFor(() -> ((ViewGroup) slot.getChildAt(0)).getChildCount() == 1);
	}
}
