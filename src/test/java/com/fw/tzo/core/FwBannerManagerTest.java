package com.fw.tzo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.TestHost.device;
import static support.TestHost.waitFor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fw.tzo.common.Keys;
import com.fw.tzo.db.AdCache;
import com.fw.tzo.model.bean.BannerAdInfo;
import com.fw.tzo.widget.AutoScrollViewPager;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.fwad.FwAdServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FwBannerManagerTest {
	private FwAdServer server;
	private Activity activity;
	private RelativeLayout container;
	/**
	 * successes[0] counts onSuccess and successes[1] onFailure. An array lets the anonymous
	 * listener change them.
	 */
	private final int[] successes = new int[2];

	@Before
	public void setUp() throws Exception {
		server = FwAdServer.shared();
		// The server must later report this imei as the last device it received.
		Application app = device("356938035643809");
		// the SDK's database outlives a test in this JVM: start with no banner ads in it
		AdCache<BannerAdInfo> cache = new AdCache<BannerAdInfo>();
		cache.initDatabase(app);
		cache.clearBannerAds();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		container = new RelativeLayout(activity);
		activity.setContentView(container);
	}

	@Test
	public void bannerTurnsThroughTheServersAdsAndADownloadAdShowsItsOverlay() throws Exception {
		FwBannerManager.init(activity, "test-app-key");
		FwBannerListener listener = new FwBannerListener() {
			@Override
			public void onSuccess() {
				successes[0]++;
			}

			@Override
			public void onFailure() {
				successes[1]++;
			}
		};
		FwBannerManager.loadBannerAD(activity, container, listener);
		// Loading is asynchronous, so the test waits for the banner view instead of asserting at
		// once.
		waitFor(() -> container.getChildCount() > 0);
		// another page loads its own banner into its own container after it
		RelativeLayout other = new RelativeLayout(activity);
		FwBannerManager.loadBannerAD(activity, other, listener);
		waitFor(() -> other.getChildCount() > 0);
		// One success for each of the two containers, and no failure.
		assertEquals(2, successes[0]);
		assertEquals(0, successes[1]);
		assertEquals("356938035643809", server.devices().get(server.devices().size() - 1).get("imei").getAsString());

		// The container holds one RelativeLayout whose first child is the pager. A shown overlay
		// becomes its second child.
		RelativeLayout root = (RelativeLayout) container.getChildAt(0);
		AutoScrollViewPager pager = (AutoScrollViewPager) root.getChildAt(0);
		assertEquals(3, pager.getAdapter().getCount());
		// the pager turns every showTime (5 s) and wraps around
		assertEquals(0, pager.getCurrentItem());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(1, pager.getCurrentItem());
		ImageView[] pages = new ImageView[3];
		for (int i = 0; i < pager.getChildCount(); i++) {
			ImageView page = (ImageView) pager.getChildAt(i);
			// The server's banner ids are 201 to 203, so adId - 201 gives index 0 to 2 in ad
			// order, whatever order the pager keeps its children in.
			pages[((BannerAdInfo) page.getTag()).getAdId() - 201] = page;
		}
		// each turn is timed from when the last one ran, and its smooth scroll moves the clock on a
		// little: the second and third turns are due just after 10 s, so wait half an interval more
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(12500));
		// Three turns from item 0 wrap round: 0 to 1, 1 to 2, 2 to 0.
		assertEquals(0, pager.getCurrentItem());

		// every page shows its ad's 640 x 100 banner image, fetched from the server
		waitFor(() -> pages[0].getDrawable() != null && pages[1].getDrawable() != null && pages[2].getDrawable() != null);
		for (ImageView page : pages) {
			assertEquals(640, ((BitmapDrawable) page.getDrawable()).getBitmap().getWidth());
		}

		// a click on the download ad (kind 2) lays its overlay over the banner and stops the turning
		assertEquals(Integer.valueOf(2), ((BannerAdInfo) pages[0].getTag()).getKind());
		pages[0].performClick();
		assertEquals(2, root.getChildCount());
		ViewGroup overlay = (ViewGroup) root.getChildAt(1);
		// With the overlay up, a full 5 s interval passes and the item stays at 0, showing the
		// turning has stopped.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(0, pager.getCurrentItem());

		// its button starts the download of that ad, the overlay goes and the banner turns again
		Button download = (Button) overlay.getChildAt(0);
		assertEquals("\u7acb\u5373\u4e0b\u8f7d", download.getText().toString());
		download.performClick();
		// getNextStartedService takes the intent off the queue, so a later null means nothing new
		// was started.
		Intent started = shadowOf(activity.getApplication()).getNextStartedService();
		assertEquals("com.fw.tzo.service.DownloadService", started.getComponent().getClassName());
		assertEquals(Integer.valueOf(201), ((BannerAdInfo) started.getSerializableExtra(Keys.adInfoKey)).getAdId());
		// Business type 2 is the banner ad type.
		assertEquals(2, started.getIntExtra(Keys.businessTypeKey, 0));
		assertEquals(1, root.getChildCount());
		// With the overlay gone, turning resumes from 0 to 1.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(1, pager.getCurrentItem());

		// a web page ad opens it instead
		pages[1].performClick();
		// A web page ad adds no overlay, so the root still holds only the pager.
		assertEquals(1, root.getChildCount());
		assertEquals("com.fw.tzo.activity.WebActivity",
				shadowOf(activity.getApplication()).getNextStartedActivity().getComponent().getClassName());

		// tapping beside the button only takes the overlay away
		pages[2].performClick();
		assertEquals(2, root.getChildCount());
		// A click on the overlay itself, beside its button, removes it without starting anything.
		root.getChildAt(1).performClick();
		assertEquals(1, root.getChildCount());
		// The download intent was already taken, so null here means this overlay started no
		// service.
		assertNull(shadowOf(activity.getApplication()).getNextStartedService());

		// each shown ad was reported to the server as shown (event 3)
		waitFor(() -> server.actions().stream().filter(a -> a.get("action").getAsInt() == 3
				&& a.get("adId").getAsInt() == 203).count() > 0);

		// after the refresh interval (30 s) each banner is loaded again and replaces its own old one
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		// The clock has now moved 5 + 12.5 + 5 + 5 + 6 = 33.5 s since the first loads, past the 30
		// s refresh. Two more successes make 4.
		waitFor(() -> successes[0] == 4);
		assertEquals(1, container.getChildCount());
		assertEquals(1, other.getChildCount());
		// The refreshed banner replaces the old root rather than sitting beside it.
		assertTrue(container.getChildAt(0) != root);
	}
}
