package com.fw.tzo.adload.step;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.fw.tzo.adload.LoadCallback;
import com.fw.tzo.db.AdCache;
import com.fw.tzo.model.BusinessDataContext;
import com.fw.tzo.model.bean.AppWallAdInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppWallHandlerTest {

	@Test
	public void expiredWallAdsStillReachTheCallbackWhileTheServerIsAsked() {
		final AppWallAdInfo stale = new AppWallAdInfo();
		stale.setAdId(501);
		// An expiry of 0 is already past, so the only cached ad is stale.
		stale.setExpires(0L);
		BusinessDataContext<AppWallAdInfo> context = new BusinessDataContext<AppWallAdInfo>();
		// Only loadAllAppWallAds is overridden and no database is opened. The handler must get
		// everything it reads from this list.
		context.setDbHelper(new AdCache<AppWallAdInfo>() {
			@Override
			public List<AppWallAdInfo> loadAllAppWallAds() {
				List<AppWallAdInfo> list = new ArrayList<AppWallAdInfo>();
				list.add(stale);
				return list;
			}
		});
		context.setHandler(new Handler(Looper.getMainLooper()));
		final List<AppWallAdInfo> delivered = new ArrayList<AppWallAdInfo>();
		context.setRequestCallBack(new LoadCallback<AppWallAdInfo>() {
			@Override
			public void onLoaded(BusinessDataContext<AppWallAdInfo> content) {
				delivered.addAll(content.getResponseData().getAd().getAdList());
			}
		});

		// nothing counts as cached, so the chain goes on to the server
		assertTrue(new AppWallHandler<AppWallAdInfo>().queryAds(context, null).isEmpty());
		assertTrue(context.isNoNeedCallback());
		// The stale ad reaches the callback through a message posted to the main Looper, so it is
		// delivered only once the Looper is idled.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, delivered.size());
		assertEquals(Integer.valueOf(501), delivered.get(0).getAdId());
	}
}
