package support;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.fw.tzo.adload.AdLoader;
import com.fw.tzo.common.Keys;
import com.fw.tzo.core.InterstitialBusiness;
import com.fw.tzo.db.AdCache;
import com.fw.tzo.model.BusinessDataContext;
import com.fw.tzo.model.bean.TableplaqueAdInfo;
import com.fw.tzo.model.node.AdNode;
import com.fw.tzo.model.node.RootNode;

import stubs.hlwx.HlwxServer;

/** What the tests share: the host's part of a device, and waiting for the app's background work. */
public final class TestHost {
	private TestHost() {
	}

	/** Runs the main looper until cond holds (background work posts to it), or fails after 15 s. */
	public static void waitFor(Callable<Boolean> cond) throws Exception {
		// Polls every 20 ms for up to 15 s.
		for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
			// Idling runs what background work has posted, such as onPostExecute callbacks.
			shadowOf(Looper.getMainLooper()).idle();
			if (cond.call()) return;
		}
		// One last check after the deadline lets a condition that became true during the final
		// sleep pass; otherwise the test fails with "timed out".
		assertTrue("timed out", cond.call());
	}

	/** The host's part: the device has this IMEI, the app may read it and, as installed, use the network. */
	public static Application device(String imei) {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.INTERNET);
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(imei);
		return app;
	}

	/** An interstitial ad (and its settings) from the ad server, fetched as the SDK does. */
	public static TableplaqueAdInfo interstitialAd(Application app, String appKey) {
		// The business is given the app key before any ad is loaded.
		InterstitialBusiness.getInstance().init(app, appKey);
		AdCache<TableplaqueAdInfo> cache = new AdCache<TableplaqueAdInfo>();
		cache.initDatabase(app);
		AdNode<TableplaqueAdInfo> node = new AdNode<TableplaqueAdInfo>();
		node.setAdType(3);
		node.setCategory(0);
		node.setShowStyle(0);
		RootNode<TableplaqueAdInfo> request = new RootNode<TableplaqueAdInfo>();
		request.setAd(node);
		BusinessDataContext<TableplaqueAdInfo> context = new BusinessDataContext<TableplaqueAdInfo>();
		context.setContext(app);
		context.setDbHelper(cache);
		context.setUrl(Keys.AD_URL);
		context.setAdType(3);
		context.setRequestData(request);
		// Fails if the loader gives no ad.
		return new AdLoader<TableplaqueAdInfo>().load(context).get(0);
	}

	/** One of the SOAP stand-in's stores (notes, replies, reports, ideas), as it holds it now. */
	@SuppressWarnings("unchecked")
	public static List<Map<String, String>> held(HlwxServer server, String field) throws Exception {
		// Reads the private field by reflection, so renaming it in HlwxServer gives
		// NoSuchFieldException.
		Field f = HlwxServer.class.getDeclaredField(field);
		f.setAccessible(true);
		// This is the server's own list, not a copy, so later changes by the server show in it.
		return (List<Map<String, String>>) f.get(server);
	}
}
