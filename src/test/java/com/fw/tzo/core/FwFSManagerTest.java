package com.fw.tzo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.TestHost.device;
import static support.TestHost.interstitialAd;
import static support.TestHost.waitFor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fw.tzo.activity.FwSActivity;
import com.fw.tzo.activity.MA;
import com.fw.tzo.activity.WebActivity;
import com.fw.tzo.common.Keys;
import com.fw.tzo.model.bean.AdInfo;
import com.fw.tzo.model.bean.FullScreenAdInfo;
import com.fw.tzo.model.bean.TableplaqueAdInfo;
import com.fw.tzo.widget.ProgressWebView;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.fwad.FwAdServer;

@RunWith(RobolectricTestRunner.class)
public class FwFSManagerTest {
	private FwAdServer server;
	private Application app;
	private Activity activity;
	/** onSplashPresent, onSplashDismiss, onSplashLoadFailed */
	private final int[] calls = new int[3];
	/**
	 * Index 0 counts present, 1 dismiss and 2 load failure, in the order of the field comment.
	 */
	private final FwSplashAdListener listener = new FwSplashAdListener() {
		public void onSplashPresent() {
			calls[0]++;
		}

		public void onSplashDismiss() {
			calls[1]++;
		}

		public void onSplashLoadFailed() {
			calls[2]++;
		}
	};

	@Before
	public void setUp() throws Exception {
		server = FwAdServer.shared();
		app = device("356938035643809");
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		FwFSManager.init(activity, "test-app-key");
	}

	/**
	 * Advances the main Looper's clock, running every task that falls due in that time.
	 */
	private static void idleFor(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/** How many events of this code the server has received for the ad. */
	private int events(int adId, int code) {
		// The server is shared, so tests take this count first and then wait for it to grow.
		int n = 0;
		for (JsonObject action : server.actions()) {
			n += action.get("adId").getAsInt() == adId && action.get("action").getAsInt() == code ? 1 : 0;
		}
		return n;
	}

	/**
	 * The manager's view is the last child added to the content frame.
	 */
	private static FullScreenView lastView(Activity activity) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		return (FullScreenView) content.getChildAt(content.getChildCount() - 1);
	}

	@Test
	public void splashShowsTheServersAdCountsDownAndDismisses() throws Exception {
		// The baseline count of show events (code 3) for ad 602, taken before this splash runs.
		int shown = events(602, 3);
		FwFSManager.loadAdSplashStyle(activity, FwFSManager.COUNTDOWN_STYLE, listener, 5000);
		FullScreenView view = lastView(activity);
		// onSplashPresent has already run by the time loadAdSplashStyle returns.
		assertEquals(1, calls[0]);
		waitFor(() -> view.adImage.getDrawable() != null);
		// 480 is the width of the server's image for ad 602.
		assertEquals(480, ((BitmapDrawable) view.adImage.getDrawable()).getBitmap().getWidth());
		assertEquals(Integer.valueOf(602), view.adInfo.getAdId());
		// it counts down the ad's showTime (5 s); Robolectric plays the 2 s fade-in as the image comes
		assertTrue(view.countdownText.getText().toString().matches("\u5269\u4f59[34]\u79d2"));
		assertEquals(0, calls[1]);
		// The ad's 5 s showTime runs out here, so the splash dismisses itself once.
		idleFor(5);
		assertEquals(1, calls[1]);
		assertEquals(0, calls[2]);
		waitFor(() -> events(602, 3) == shown + 1);
	}

	@Test
	public void splashWhoseAdDoesNotComeInTimeFailsAndStaysEmpty() throws Exception {
		// A 100 ms limit is too short for the ad to arrive.
		FwFSManager.loadAdSplashStyle(activity, FwFSManager.BUTTON_STYLE, listener, 100);
		FullScreenView view = lastView(activity);
		// Within 3 s the timeout reports one failure.
		idleFor(3);
		assertEquals(1, calls[2]);
		waitFor(() -> view.adInfo != null);
		// The ad info still arrives late. The sleep lets any late image load finish, so idling
		// would run it if it were going to show.
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(view.adImage.getDrawable());
		assertEquals(0, calls[1]);
	}

	@Test
	public void buttonStyleClosesOnItsButton() throws Exception {
		FwFSManager.loadAdSplashStyle(activity, FwFSManager.BUTTON_STYLE, listener, 5000);
		FullScreenView view = lastView(activity);
		waitFor(() -> view.closeText != null);
		assertEquals(0, calls[1]);
		view.closeText.performClick();
		// Dismissal after the button click completes within 3 s.
		idleFor(3);
		assertEquals(1, calls[1]);
		// closed by the user, it does not close again after its time
		idleFor(10);
		assertEquals(1, calls[1]);
	}

	@Test
	public void fullScreenAdStartsFwSActivityAndAClickOnTheWebPageAdOpensIt() throws Exception {
		// The baseline count of click events (code 4) for ad 602.
		int clicked = events(602, 4);
		FwFSManager.showFullScreenAd(activity, 1);
		Intent[] started = new Intent[1];
		waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
		assertEquals(FwSActivity.class.getName(), started[0].getComponent().getClassName());
		// The image url is the server's resourcesAddr followed by the file name.
		assertEquals(server.resourcesAddr() + "full2.png", started[0].getStringExtra("imageUrl"));

		FwSActivity screen = Robolectric.buildActivity(FwSActivity.class, started[0]).setup().get();
		FullScreenView view = lastView(screen);
		waitFor(() -> view.adImage.getDrawable() != null);
		view.adImage.performClick();
		Intent page = shadowOf(app).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
		// Ad type 6 marks the full-screen ad.
		assertEquals(6, page.getIntExtra(Keys.AD_TYPE, 0));
		waitFor(() -> events(602, 4) == clicked + 1);

		WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
		ViewGroup root = (ViewGroup) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
		ProgressWebView webView = (ProgressWebView) root.getChildAt(0);
		assertEquals(server.resourcesAddr() + "page.html", shadowOf(webView).getLastLoadedUrl());
		// the page's script reports its clicks through the bridge
		Object bridge = shadowOf(webView).getJavascriptInterface(Keys.JS_INTERFACE_NAME);
		// Called by name through reflection, the way the page's script reaches the bridge.
		bridge.getClass().getMethod("onAdClicked").invoke(bridge);
		waitFor(() -> events(602, 4) == clicked + 2);

		// the ad closes itself after its showTime (5 s)
		idleFor(8);
		assertTrue(screen.isFinishing());
	}

	/**
	 * Opens FwSActivity straight from a built ad, bypassing the server. adId 700 + kind keeps each
	 * ad distinct, and showTime is fixed at 5.
	 */
	private FullScreenView screenOf(int kind, String switches, String url) {
		FullScreenAdInfo ad = new FullScreenAdInfo();
		ad.setAdId(700 + kind);
		ad.setKind(kind);
		ad.setAppName("App");
		ad.setUrl(url);
		ad.setShowTime(5);
		ad.setG3Switches(switches);
		Intent intent = new Intent(app, FwSActivity.class).putExtra("adInfo", ad)
				.putExtra("imageUrl", server.resourcesAddr() + "full1.png");
		return lastView(Robolectric.buildActivity(FwSActivity.class, intent).setup().get());
	}

	@Test
	public void downloadAdAsksFirstWhenItsSwitchIsOffAndALinkOpensTheBrowser() {
		// A download ad (kind 2) with switches "0,0" must ask before it downloads.
		FullScreenView download = screenOf(2, "0,0", "app.apk");
		download.adImage.performClick();
		// Nothing may start before the prompt is confirmed.
		assertNull(shadowOf(app).getNextStartedService());
		AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
		prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the work the dialog button posted.
		shadowOf(Looper.getMainLooper()).idle();
		Intent service = shadowOf(app).getNextStartedService();
		assertEquals("com.fw.tzo.service.DownloadService", service.getComponent().getClassName());
		assertEquals(6, service.getIntExtra(Keys.businessTypeKey, 0));

		// A kind 3 ad with switches "1,1" opens its url as an ACTION_VIEW intent.
		FullScreenView link = screenOf(3, "1,1", "http://127.0.0.1/link");
		link.adImage.performClick();
		Intent browser = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://127.0.0.1/link", browser.getDataString());
	}

	@Test
	public void maShowsTheInterstitialItIsGivenReportsItAndCloses() throws Exception {
		// the caller's part: an interstitial ad (and its settings) from the server
		TableplaqueAdInfo ad = interstitialAd(app, "test-app-key");
		int shown = events(ad.getAdId(), 3);

		MA screen = Robolectric.buildActivity(MA.class, new Intent(app, MA.class).putExtra(Keys.AD_INFO, ad))
				.setup().get();
		ImageView image = (ImageView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		waitFor(() -> image.getDrawable() != null);
		image.performClick();
		Intent service = shadowOf(app).getNextStartedService();
		assertEquals(ad.getAdId(), ((AdInfo) service.getSerializableExtra(Keys.AD_INFO)).getAdId());
		// Ad type 3 marks the interstitial.
		assertEquals(3, service.getIntExtra(Keys.AD_TYPE, 0));

		// Two seconds of margin past the ad's own showSeconds.
		idleFor(ad.getShowSeconds() + 2);
		assertTrue(screen.isFinishing());
		waitFor(() -> events(ad.getAdId(), 3) == shown + 1);
	}
}
