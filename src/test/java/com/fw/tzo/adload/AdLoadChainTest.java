package com.fw.tzo.adload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.fw.tzo.adload.step.GzipCodec;
import com.fw.tzo.adload.step.HttpUploader;
import com.fw.tzo.adload.step.JsonParseHandler;
import com.fw.tzo.adload.step.RetryUploader;
import com.fw.tzo.common.Keys;
import com.fw.tzo.db.AdCache;
import com.fw.tzo.db.dao.DeviceInfo;
import com.fw.tzo.model.BusinessDataContext;
import com.fw.tzo.model.bean.Action;
import com.fw.tzo.model.bean.AdInfo;
import com.fw.tzo.model.bean.BannerAdInfo;
import com.fw.tzo.model.node.ActionNode;
import com.fw.tzo.model.node.AdNode;
import com.fw.tzo.model.node.RootNode;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.fwad.FwAdServer;

/**
 * Robolectric with a plain Application gives the SDK a real SQLite database and main Looper
 * without a device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdLoadChainTest {
	/**
	 * FwAdServer.shared() is one server for the whole JVM, so its recorded devices and actions
	 * pile up across tests. Tests take a count before acting and look only past it.
	 */
	private FwAdServer server;
	private AdCache<AdInfo> cache;

	@Before
	public void setUp() throws Exception {
		server = FwAdServer.shared();
		Context app = RuntimeEnvironment.getApplication();
		cache = new AdCache<AdInfo>();
		cache.initDatabase(app);
		// The request carries the saved device, so a device row must exist before the chain runs.
		// The banner test finds this imei in the server's device list.
		DeviceInfo device = new DeviceInfo();
		device.setImei("test-device-1");
		cache.saveDeviceInfo(device);
	}

	/**
	 * Wires the shared cache and a main-Looper handler into a fresh context. Ad type is always 2
	 * here, matching the banner AdNode. The raw cast is needed because the cache is typed AdInfo
	 * while the context's T varies.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	private <T extends AdInfo> BusinessDataContext<T> context(String url, RootNode<T> request) {
		BusinessDataContext<T> context = new BusinessDataContext<T>();
		context.setContext(RuntimeEnvironment.getApplication());
		context.setHandler(new Handler(Looper.getMainLooper()));
		context.setDbHelper((AdCache) cache);
		context.setUrl(url);
		context.setAdType(2);
		context.setRequestData(request);
		return context;
	}

	@Test
	public void bannerRequestRoundTripsThroughTheChainAndIsCached() {
		AdNode<BannerAdInfo> ad = new AdNode<BannerAdInfo>();
		ad.setAdType(2);
		ad.setCategory(0);
		RootNode<BannerAdInfo> request = new RootNode<BannerAdInfo>();
		request.setAd(ad);
		BusinessDataContext<BannerAdInfo> context = context(Keys.AD_URL, request);
		// The first device record this request adds lands at this index.
		int devicesBefore = server.devices().size();

		// Asserted straight after the call, so load returns only once the whole chain has run.
		List<BannerAdInfo> ads = new AdLoader<BannerAdInfo>().load(context);

		assertEquals(3, ads.size());
		assertEquals("banner1.png", ads.get(0).getBannerImg());
		assertEquals(Integer.valueOf(2), ads.get(0).getKind());
		assertEquals(server.resourcesAddr(), context.getResponseData().getSetting().getResourcesAddr());
		assertEquals("test-device-1", server.devices().get(devicesBefore).get("imei").getAsString());
		assertEquals(3, cache.loadBannerAds().size());
	}

	@Test
	public void actionReportReachesTheServer() {
		Action action = new Action();
		action.setAdId(201);
		action.setAction(4);
		action.setCount(1);
		action.setPackageName("org.example.reader");
		List<Action> actions = new ArrayList<Action>();
		actions.add(action);
		ActionNode node = new ActionNode();
		node.setActionList(actions);
		RootNode<BannerAdInfo> request = new RootNode<BannerAdInfo>();
		request.setAction(node);
		int actionsBefore = server.actions().size();

		new AdLoader<BannerAdInfo>().process(context(Keys.ACTION_URL, request));

		assertEquals(actionsBefore + 1, server.actions().size());
		assertEquals(4, server.actions().get(actionsBefore).get("action").getAsInt());
		assertEquals(201, server.actions().get(actionsBefore).get("adId").getAsInt());
	}

	@Test
	public void rejectedExchangeLeavesNoResponse() {
		BusinessDataContext<BannerAdInfo> context = context(server.adUrl(), new RootNode<BannerAdInfo>());
		// a body the server cannot decrypt: it answers 400, the retry too
		context.setRequestByteData("not gzip".getBytes());
		// The steps are run one by one so the null upload result can be followed through GzipCodec
		// and JsonParseHandler, which must then leave no parsed response either.
		new HttpUploader<BannerAdInfo>().onLoad(context);
		new RetryUploader<BannerAdInfo>().onLoad(context);
		assertNull(context.getResponseByteData());
		new GzipCodec<BannerAdInfo>().process(context);
		new JsonParseHandler<BannerAdInfo>().process(context);
		assertNull(context.getResponseData());
	}
}
