package com.zy.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import com.fw.tzo.activity.FwAdDetailActivity;
import com.fw.tzo.activity.FwSActivity;
import com.fw.tzo.activity.FwWallAdListActivity;
import com.fw.tzo.activity.MA;
import com.fw.tzo.activity.WebActivity;
import com.fw.tzo.common.Keys;
import com.fw.tzo.core.FwFSManager;
import com.fw.tzo.core.FwSplashAdListener;
import com.fw.tzo.model.bean.TableplaqueAdInfo;
import com.fw.tzo.service.DownloadService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TabHost;
import android.widget.TextView;

import com.alnetro.activity.R;
import com.fw.tzo.widget.AutoScrollViewPager;
import com.zy.activity.DengLuActivity;
import com.zy.activity.MainActivity;
import com.zy.activity.MySetUpActivity;
import com.zy.activity.PingLunActivity;
import com.zy.activity.StartActivity;
import com.zy.entity.DuanZiInfo;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import support.TestHost;

/**
 * Robolectric's host session for {@link StartLauncher}: it does the host's part (a device id, the
 * launcher intent, showing the current tab's screen) and prints what each shown screen holds.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
	/**
	 * Robolectric runs posted main-thread work only when this looper is idled. Every wait below
	 * idles it.
	 */
	static final Looper MAIN = Looper.getMainLooper();

	/** The app from its launcher activity: the splash, the main screen and its first tab. */
	@Test
	public void app() throws Exception {
		// The device id is set before any activity is built, so the first screen already sees it.
		TestHost.device("860000000000001");

		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		print("splash", start);
		// Advances the looper clock by 4 seconds so the splash's delayed work runs. The activity
		// it starts is read right after.
		shadowOf(MAIN).idleFor(Duration.ofSeconds(4));
		Intent next = shadowOf(start).getNextStartedActivity();
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		TabHost tabs = main.getTabHost();
		// The current tab's content is an intent, and its activity is built here from that
		// intent's class name.
		Intent tab = shadowOf(shadowOf(tabs).getCurrentTabSpec()).getContentAsIntent();
		Activity screen = Robolectric.buildActivity(Activity.class.getClassLoader()
				.loadClass(tab.getComponent().getClassName()).asSubclass(Activity.class), tab).setup().get();
		print("main screen", main);
		// Must be set before page() or dump() runs, since both read this activity's fragment
		// manager.
		shown = (FragmentActivity) screen;
		final ViewPager pager = (ViewPager) screen.findViewById(R.id.viewpage);
		settle(() -> hasRows(page(pager)));
		// the list's ad slot (row 9), laid out as a scroll to it would: the Adwo stand-in's ad loads there
		AdapterView<?> first = find(page(pager), AdapterView.class);
		// The view at position 10 is built on its own. settle then waits until it contains a
		// WebView.
		final View slot = first.getAdapter().getView(10, null, (ViewGroup) first);
		settle(() -> !all(slot, WebView.class).isEmpty());
		print("its current tab \"" + tabs.getCurrentTabTag() + "\", first page", screen);
		// Pages count from 0, so item 2 is the third page.
		pager.setCurrentItem(2);
		settle(() -> hasRows(page(pager)) && find(page(pager), AutoScrollViewPager.class) != null);
		print("its current tab \"" + tabs.getCurrentTabTag() + "\", third page", screen);

		// a like on the page's first joke, then its comment screen
		AdapterView<?> list = find(page(pager), AdapterView.class);
		// Position 1 is the first joke, the same row hasRows checks.
		View row = list.getAdapter().getView(1, null, (ViewGroup) list);
		row.findViewById(R.id.zan).performClick();
		// With a condition that is never true, settle acts as a fixed one-second wait that keeps
		// idling the looper.
		settle(() -> false, 1000);
		System.out.println("== after a like on the first joke");
		// The row is built again so the dump shows the state after the like, not the view that was
		// clicked.
		row = list.getAdapter().getView(1, null, (ViewGroup) list);
		dump(row, "  ");
		row.findViewById(R.id.pl).performClick();
		Intent comments = shadowOf(screen).getNextStartedActivity();
		final Activity pl = Robolectric.buildActivity(PingLunActivity.class, comments).setup().get();
		settle(() -> find(pl.getWindow().getDecorView(), AdapterView.class).getCount() > 2, 5000);
		print("its comment screen", pl);

		// the "me" tab, before and after a login through the sign-in stand-in
		((RadioButton) main.findViewById(R.id.radio_button2)).performClick();
		// The radio click changes the current tab, so its intent has to be read again.
		tab = shadowOf(shadowOf(tabs).getCurrentTabSpec()).getContentAsIntent();
		ActivityController<MySetUpActivity> me = Robolectric.buildActivity(MySetUpActivity.class, tab).setup();
		print("main screen, tab \"" + tabs.getCurrentTabTag() + "\"", me.get());
		me.get().findViewById(R.id.tv_login).performClick();
		DengLuActivity login = Robolectric.buildActivity(DengLuActivity.class,
				shadowOf(me.get()).getNextStartedActivity()).setup().get();
		login.findViewById(R.id.qq).performClick();
		shadowOf(MAIN).idle();
		// Pausing and resuming runs the screen's resume step again, now after the login.
		me.pause().resume();
		final ImageView avatar = (ImageView) me.get().findViewById(R.id.userImage);
		settle(() -> avatar.getDrawable() instanceof BitmapDrawable, 5000);
		print("tab \"" + tabs.getCurrentTabTag() + "\" after a login through QQ", me.get());
	}

	/** The ad SDK's splash, full-screen ad, web page ad and MA, doing the caller's part (README). */
	@Test
	public void ads() throws Exception {
		Application app = TestHost.device("860000000000001");
		Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
		FwFSManager.init(caller, "launcher-app-key");
		FwFSManager.showFullScreenAd(caller, 1);
		final Intent[] next = new Intent[1];
		// A one-element array lets the lambda store the intent, since captured locals must be
		// effectively final.
		settle(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
		Activity full = Robolectric.buildActivity(FwSActivity.class, next[0]).setup().get();
		final ViewGroup fullContent = (ViewGroup) full.findViewById(android.R.id.content);
		settle(() -> find(fullContent, ImageView.class).getDrawable() != null);
		print("full-screen ad, image " + next[0].getStringExtra("imageUrl"), full);
		find(fullContent, ImageView.class).performClick();
		Intent page = shadowOf(app).getNextStartedActivity();
		WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
		settle(() -> false, 1000);
		System.out.println("== a click opens " + web.getClass().getName() + ": "
				+ shadowOf(find(web.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());

		FwFSManager.loadAdSplashStyle(caller, FwFSManager.COUNTDOWN_STYLE, new FwSplashAdListener() {
			public void onSplashPresent() { System.out.println("splash: presented"); }
			public void onSplashDismiss() { System.out.println("splash: dismissed"); }
			public void onSplashLoadFailed() { System.out.println("splash: load failed"); }
		}, 5000);
		final ViewGroup content = (ViewGroup) caller.findViewById(android.R.id.content);
		settle(() -> find(content, ImageView.class) != null && find(content, ImageView.class).getDrawable() != null);
		print("splash ad over the caller's screen", caller);
		// Six seconds of looper time, more than the 5000 passed to loadAdSplashStyle above.
		shadowOf(MAIN).idleFor(Duration.ofSeconds(6));

		// MA shows the interstitial ad it is given: one from the server, fetched as the SDK does
		TableplaqueAdInfo ad = TestHost.interstitialAd(app, "launcher-app-key");
		MA ma = Robolectric.buildActivity(MA.class, new Intent(app, MA.class).putExtra(Keys.AD_INFO, ad)).setup().get();
		final ViewGroup maContent = (ViewGroup) ma.findViewById(android.R.id.content);
		settle(() -> find(maContent, ImageView.class).getDrawable() != null);
		print("MA, interstitial ad " + ad.getAdId() + " (" + ad.getAppName() + ")", ma);
		// Runs past the ad's display time. For example, a showSeconds of 5 gives 7 seconds.
		shadowOf(MAIN).idleFor(Duration.ofSeconds(ad.getShowSeconds() + 2));
		settle(() -> false, 2000);
	}

	/** The ad SDK's app wall, its paging, an ad's detail screen and its download (README). */
	@Test
	public void wall() throws Exception {
		Application app = TestHost.device("860000000000001");
		Intent open = new Intent(app, FwWallAdListActivity.class).putExtra(Keys.APP_WALL_KEY, "launcher-wall-key");
		FwWallAdListActivity wall = Robolectric.buildActivity(FwWallAdListActivity.class, open).setup().get();
		final View root = wall.getWindow().getDecorView();
		settle(() -> find(root, ListView.class) != null && find(root, ListView.class).getCount() > 1);
		print("app wall", wall);
		ListView list = find(root, ListView.class);
		// The row count is recorded before scrolling, so the wait below can see new rows appended.
		final int rows = list.getAdapter().getCount();
		list.setSelection(list.getCount() - 1);
		shadowOf(MAIN).idle();
		// Called directly, since an idle scroll state is what makes the wall load its next page.
		wall.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		settle(() -> find(root, ListView.class).getAdapter().getCount() > rows);
		print("app wall, scrolled to its end", wall);

		list.performItemClick(null, 0, 0);
		Intent detailIntent = shadowOf(wall).getNextStartedActivity();
		FwAdDetailActivity detail = Robolectric.buildActivity(FwAdDetailActivity.class, detailIntent).setup().get();
		settle(() -> false, 2000);
		print("ad detail", detail);
		Button download = null;
		for (Button b : all(detail.getWindow().getDecorView(), Button.class)) {
			if ("\u4e0b\u8f7d".equals(b.getText().toString())) download = b;
		}
		download.performClick();
		Intent service = shadowOf(app).getNextStartedService();
		System.out.println("== download starts " + service.getComponent().getClassName());
		// Robolectric only records started services, so the service is created and started here by
		// hand, with flags 0 and start id 1.
		Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);
		final Intent[] installer = new Intent[1];
		settle(() -> (installer[0] = shadowOf(app).getNextStartedActivity()) != null);
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		for (Notification n : shadowOf(nm).getAllNotifications()) {
			System.out.println("   notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + " / "
					+ n.extras.getCharSequence(Notification.EXTRA_TEXT) + " (progress "
					+ n.extras.getInt(Notification.EXTRA_PROGRESS) + " of " + n.extras.getInt(Notification.EXTRA_PROGRESS_MAX) + ")");
		}
		System.out.println("   installer intent: " + installer[0].getAction() + " " + installer[0].getData() + " " + installer[0].getType());
		print("ad detail after the download", detail);
	}

	/**
	 * Unlike find, this collects every match, including hidden views, in depth-first order.
	 */
	static <T> java.util.List<T> all(View v, Class<T> type) {
		java.util.List<T> found = new java.util.ArrayList<T>();
		if (type.isInstance(v)) found.add(type.cast(v));
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) found.addAll(all(((ViewGroup) v).getChildAt(i), type));
		}
		return found;
	}

	static FragmentActivity shown;

	/** The view of the pager's current page. */
	static View page(ViewPager pager) {
		// FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>". The
		// result is null until that page's fragment exists.
		Fragment f = shown.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem());
		return f == null ? null : f.getView();
	}

	static boolean hasRows(View v) {
		AdapterView<?> list = v == null ? null : find(v, AdapterView.class);
		// Position 1 is checked, not 0, and a null view or no AdapterView gives false.
		return list != null && list.getItemAtPosition(1) instanceof DuanZiInfo;
	}

	static void settle(BooleanSupplier done) throws InterruptedException {
		// Twenty seconds is the default limit.
		settle(done, 20000);
	}

	/**
	 * Polls every 25 ms in real time and idles the looper after each sleep. On timeout it returns
	 * quietly, so callers must not assume done is true.
	 */
	static void settle(BooleanSupplier done, long ms) throws InterruptedException {
		long end = System.currentTimeMillis() + ms;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			Thread.sleep(25);
			shadowOf(MAIN).idle();
		}
	}

	static <T> T find(View v, Class<T> type) {
		// Only views that are shown count. The first match in depth-first order is returned, or
		// null when nothing matches.
		if (type.isInstance(v) && v.isShown()) return type.cast(v);
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				T found = find(((ViewGroup) v).getChildAt(i), type);
				if (found != null) return found;
			}
		}
		return null;
	}

	static void print(String title, Activity a) {
		System.out.println("== " + title + ": " + a.getClass().getName());
		dump(a.getWindow().getDecorView(), "  ");
	}

	static void dump(View v, String indent) {
		// Null, invisible and gone views are skipped along with everything under them.
		if (v == null || v.getVisibility() != View.VISIBLE) return;
		if (v instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) v;
			System.out.println(indent + "[" + v.getClass().getSimpleName() + ", " + list.getCount() + " rows]");
			// Every row is built fresh from the adapter and numbered from 1. The AdapterView's own
			// children are not walked.
			for (int i = 0; i < list.getCount(); i++) {
				dump(list.getAdapter().getView(i, null, list), indent + "  " + (i + 1) + ". ");
			}
			return;
		}
		// For the main pager, only the current page's fragment view is printed.
		if (v instanceof ViewPager && shown != null && v.getId() == R.id.viewpage) {
			dump(page((ViewPager) v), indent);
			return;
		}
		if (v instanceof AutoScrollViewPager) {
			System.out.println(indent + "[banner: " + ((AutoScrollViewPager) v).getAdapter().getCount()
					+ " ad images, showing " + (((AutoScrollViewPager) v).getCurrentItem() + 1) + "]");
		}
		if (v instanceof WebView) {
			System.out.println(indent + "[web page " + shadowOf((WebView) v).getLastLoadedUrl() + "]");
		}
		if (v instanceof ImageView && ((ImageView) v).getDrawable() instanceof BitmapDrawable) {
			Bitmap b = ((BitmapDrawable) ((ImageView) v).getDrawable()).getBitmap();
			System.out.println(indent + "[image " + b.getWidth() + "x" + b.getHeight() + "]");
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			System.out.println(indent + ((TextView) v).getText());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent);
		}
	}
}
