package com.zy.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TabHost;
import android.widget.TextView;

import com.alnetro.activity.R;
import com.fw.tzo.widget.AutoScrollViewPager;
import com.zy.activity.MainActivity;
import com.zy.activity.StartActivity;
import com.zy.entity.DuanZiInfo;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric's host session for {@link StartLauncher}: it does the host's part (a device id, the
 * launcher intent, showing the current tab's screen) and prints what each shown screen holds.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
	static final Looper MAIN = Looper.getMainLooper();

	@Test
	public void run() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");

		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		print("splash", start);
		shadowOf(MAIN).idleFor(Duration.ofSeconds(4));
		Intent next = shadowOf(start).getNextStartedActivity();
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		TabHost tabs = main.getTabHost();
		Intent tab = shadowOf(shadowOf(tabs).getCurrentTabSpec()).getContentAsIntent();
		Activity screen = Robolectric.buildActivity(Activity.class.getClassLoader()
				.loadClass(tab.getComponent().getClassName()).asSubclass(Activity.class), tab).setup().get();
		print("main screen", main);
		shown = (FragmentActivity) screen;
		final ViewPager pager = (ViewPager) screen.findViewById(R.id.viewpage);
		settle(() -> hasRows(page(pager)));
		print("its current tab \"" + tabs.getCurrentTabTag() + "\", first page", screen);
		pager.setCurrentItem(2);
		settle(() -> hasRows(page(pager)) && find(page(pager), AutoScrollViewPager.class) != null);
		print("its current tab \"" + tabs.getCurrentTabTag() + "\", third page", screen);
	}

	static FragmentActivity shown;

	/** The view of the pager's current page. */
	static View page(ViewPager pager) {
		Fragment f = shown.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem());
		return f == null ? null : f.getView();
	}

	static boolean hasRows(View v) {
		AdapterView<?> list = v == null ? null : find(v, AdapterView.class);
		return list != null && list.getItemAtPosition(1) instanceof DuanZiInfo;
	}

	static void settle(BooleanSupplier done) throws InterruptedException {
		settle(done, 20000);
	}

	static void settle(BooleanSupplier done, long ms) throws InterruptedException {
		long end = System.currentTimeMillis() + ms;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			Thread.sleep(25);
			shadowOf(MAIN).idle();
		}
	}

	static <T> T find(View v, Class<T> type) {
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
		if (v == null || v.getVisibility() != View.VISIBLE) return;
		if (v instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) v;
			System.out.println(indent + "[" + v.getClass().getSimpleName() + ", " + list.getCount() + " rows]");
			for (int i = 0; i < list.getCount(); i++) {
				dump(list.getAdapter().getView(i, null, list), indent + "  " + (i + 1) + ". ");
			}
			return;
		}
		if (v instanceof ViewPager && shown != null && v.getId() == R.id.viewpage) {
			dump(page((ViewPager) v), indent);
			return;
		}
		if (v instanceof AutoScrollViewPager) {
			System.out.println(indent + "[banner: " + ((AutoScrollViewPager) v).getAdapter().getCount()
					+ " ad images, showing " + (((AutoScrollViewPager) v).getCurrentItem() + 1) + "]");
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			System.out.println(indent + ((TextView) v).getText());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent);
		}
	}
}
