package com.fw.tzo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static support.TestHost.device;
import static support.TestHost.waitFor;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.AbsListView.OnScrollListener;

import com.fw.tzo.common.Constants;
import com.fw.tzo.common.Keys;
import com.fw.tzo.model.bean.AdInfo;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.fwad.FwAdServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FwWallAdListActivityTest {

	/** Opens the wall as a caller does, on a device with an IMEI, and waits for its first page. */
	static FwWallAdListActivity openWall() throws Exception {
		// The shared stub server has to be running before the activity sends its first request.
		FwAdServer.shared();
		Application app = device("860000000000001");
		Intent intent = new Intent(app, FwWallAdListActivity.class).putExtra(Keys.APP_WALL_KEY, "wall-key");
		final FwWallAdListActivity wall = Robolectric.buildActivity(FwWallAdListActivity.class, intent).setup().get();
		// adapter stays null until the first page arrives.
		waitFor(() -> wall.adapter != null);
		return wall;
	}

	private static void scrollToEnd(FwWallAdListActivity wall) {
		// Selects the last position, which is the footer, and lets the main looper lay out the
		// list. No real scroll happens, so the idle callback is called directly.
		wall.listView.setSelection(wall.listView.getCount() - 1);
		shadowOf(Looper.getMainLooper()).idle();
		wall.onScrollStateChanged(wall.listView, OnScrollListener.SCROLL_STATE_IDLE);
	}

	@Test
	public void listsTheServersAppAdsPagesAtTheEndAndOpensThem() throws Exception {
		final FwWallAdListActivity wall = openWall();
		int firstPage = wall.adapter.getCount();
		// The first page has 10 ads, starting at 501.
		assertEquals(10, firstPage);
		assertEquals(Integer.valueOf(501), wall.adapter.getAd(0).getAdId());
		assertEquals("Reader", wall.adapter.getAd(0).getTitle());
		assertEquals(FwAdServer.shared().resourcesAddr(),
				com.fw.tzo.core.AppWallBusiness.getInstance().getSetting(wall, 5).getResourcesAddr());

		// scrolling stops at the footer: the next page comes from the server, with the ads after
		// the first page's
		int requests = FwAdServer.shared().devices().size();
		scrollToEnd(wall);
		waitFor(() -> wall.adapter.getCount() > firstPage);
		assertEquals(requests + 1, FwAdServer.shared().devices().size());
		// The second page adds two ads, 511 and 512, for 12 in all.
		assertEquals(12, wall.adapter.getCount());
		assertEquals(Integer.valueOf(511), wall.adapter.getAd(firstPage).getAdId());
		assertEquals(Integer.valueOf(512), wall.adapter.getAd(11).getAdId());

		// past the last ad the server's page is empty: the footer goes and no rows are added
		scrollToEnd(wall);
		// The footer is removed when the server returns an empty page.
		waitFor(() -> wall.listView.getFooterViewsCount() == 0);
		assertEquals(12, wall.adapter.getCount());

		// an app ad opens its detail screen with the ad, the channel and the wall key
		wall.listView.performItemClick(null, 0, 0);
		Intent detail = shadowOf(wall).getNextStartedActivity();
		assertEquals(FwAdDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(Integer.valueOf(501), ((AdInfo) detail.getSerializableExtra(Constants.EXTRA_AD_INFO)).getAdId());
		assertEquals(5, detail.getIntExtra(Constants.EXTRA_CHANNEL, 0));
		assertEquals("wall-key", detail.getStringExtra(Constants.EXTRA_SOURCE_TAG));

		// a link ad (kind 3) opens its own url
		wall.listView.performItemClick(null, 2, 2);
		Intent link = shadowOf(wall).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals(FwAdServer.shared().resourcesAddr() + "page.html", link.getDataString());

		// opened again, the first page comes from the cache, which holds both pages, and the next
		// page starts after that page's last ad
		final FwWallAdListActivity again = openWall();
		scrollToEnd(again);
		waitFor(() -> again.adapter.getCount() > firstPage);
		// The second page is 511 again, after the cached first page, rather than a repeat of 501.
		assertEquals(Integer.valueOf(511), again.adapter.getAd(firstPage).getAdId());
	}
}
