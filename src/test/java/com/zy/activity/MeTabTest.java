package com.zy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.TestHost.held;
import static support.TestHost.waitFor;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alnetro.activity.R;
import com.zy.common.UpdateThread;

import stubs.down.DownServer;
import stubs.hlwx.HlwxServer;

@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
	private HlwxServer server;
	private DownServer down;
	private Context app;

	@Before public void start() throws Exception {
		// Set before the server starts; the server reports this as its version.
		System.setProperty("hlwx.appVersion", "2.0");
		server = HlwxServer.start(0);
		down = DownServer.start(0);
		System.setProperty("hlwx.server.url", server.url());
		// The update download and the platform's user icon are both fetched from the down server.
		System.setProperty("hlwx.download.url", down.url("hx_nhdz.apk"));
		System.setProperty("sharesdk.user.icon", down.url("avatar.png"));
		app = RuntimeEnvironment.getApplication();
	}

	@After public void stop() {
		// Every property is cleared so that each test's setup alone decides them.
		for (String p : new String[] { "hlwx.appVersion", "hlwx.server.url", "hlwx.download.url", "sharesdk.user.icon" }) System.clearProperty(p);
		server.stop();
		down.stop();
	}

	private SharedPreferences userInfo() {
		return app.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
	}

	@Test public void loginThroughAPlatformShowsNameAndAvatarOnTheMeTab() throws Exception {
		ActivityController<MySetUpActivity> tab = Robolectric.buildActivity(MySetUpActivity.class).setup();
		MySetUpActivity wo = tab.get();
		wo.findViewById(R.id.tv_login).performClick();
		Intent login = shadowOf(wo).getNextStartedActivity();
		DengLuActivity dl = Robolectric.buildActivity(DengLuActivity.class, login).setup().get();
		dl.findViewById(R.id.qq).performClick();
		// Idling delivers the platform's login callback, which finishes the login screen.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(dl.isFinishing());

		// The tab picks up the new login only on resume.
		tab.pause().resume();
		TextView name = wo.findViewById(R.id.userName);
		assertEquals(View.VISIBLE, name.getVisibility());
		assertEquals(System.getProperty("user.name"), name.getText().toString());
		ImageButton avatar = wo.findViewById(R.id.userImage);
		waitFor(() -> avatar.getDrawable() instanceof BitmapDrawable);
		// The avatar is decoded from avatar.png as served by the down server.
		assertEquals(32, ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth());
	}

	private RegistActivity register(Intent intent, String nickname) {
		RegistActivity r = Robolectric.buildActivity(RegistActivity.class, intent).setup().get();
		((EditText) r.findViewById(R.id.nicheng)).setText(nickname);
		((EditText) r.findViewById(R.id.mima)).setText("secret");
		r.findViewById(R.id.queding).performClick();
		return r;
	}

	@Test public void registrationReachesTheServer() throws Exception {
		DengLuActivity dl = Robolectric.buildActivity(DengLuActivity.class).setup().get();
		((EditText) dl.findViewById(R.id.phone)).setText("13800000000");
		dl.findViewById(R.id.regist).performClick();
		Intent intent = shadowOf(dl).getNextStartedActivity();
		assertEquals("13800000000", intent.getStringExtra("phone"));

		RegistActivity r = register(intent, "小明");
		Dialog wait = ShadowDialog.getLatestDialog();
		assertEquals("请稍后...", ((TextView) wait.findViewById(R.id.tvLoad)).getText().toString());
		waitFor(r::isFinishing);
		assertFalse(wait.isShowing());
		assertTrue(dl.isFinishing());
		assertEquals("小明", userInfo().getString("userName", ""));

		// the server keeps the number: registering it again is refused
		RegistActivity again = register(intent, "小红");
		waitFor(() -> "账号已注册或者注册失败".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(again.isFinishing());
	}

	@Test public void suggestionReachesTheServer() throws Exception {
		SuggestActivity s = Robolectric.buildActivity(SuggestActivity.class).setup().get();
		((TextView) s.findViewById(R.id.tv_suggestcontent)).setText("好评"); // two characters, the least it asks for
		s.findViewById(R.id.tv_sendsuggest).performClick();
		waitFor(s::isFinishing); // once the service has answered
		assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
		// The server keeps each suggestion it receives in the "ideas" list.
		List<Map<String, String>> ideas = held(server, "ideas");
		waitFor(() -> ideas.size() == 1);
		assertEquals("好评", ideas.get(0).get("idea"));
	}

	/** The splash stores the server's version; the "me" tab shows banben and a tap on it (the row or its words) answers with a dialog. */
	private MySetUpActivity checkUpdate(float server, String banben, int tapped) throws Exception {
		Robolectric.buildActivity(StartActivity.class).setup();
		SharedPreferences version = app.getSharedPreferences("version", Context.MODE_PRIVATE);
		// The float parameter hides the server field here. The stored value is compared exactly,
		// so callers pass the same float the server reports, e.g. Float.parseFloat("0.9").
		waitFor(() -> version.getFloat("versionName", 0) == server);
		MySetUpActivity wo = Robolectric.buildActivity(MySetUpActivity.class).setup().get();
		assertEquals(banben, ((TextView) wo.findViewById(R.id.tv_banben)).getText().toString());
		wo.findViewById(tapped).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		return wo;
	}

	/** Accepts the update and returns the notification manager once the download notification is up. */
	private NotificationManager acceptUpdate() throws Exception {
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Polls for notification id 1 for at most 500 × 20 ms = 10 s.
		for (int i = 0; i < 500 && shadowOf(nm).getNotification(1) == null; i++) Thread.sleep(20);
		assertEquals(R.layout.notification, shadowOf(nm).getNotification(1).contentView.getLayoutId());
		return nm;
	}

	@Test public void newerServerVersionDownloadsTheUpdateAndOpensTheInstaller() throws Exception {
		MySetUpActivity wo = checkUpdate(2.0f, "有新版本,请点击更新", R.id.tv_banben); // the words that ask for the tap
		NotificationManager nm = acceptUpdate();

		// The splash's start of the main screen has no data. Only the installer intent carries the
		// file URI.
		Intent[] started = new Intent[1]; // the splash starts the main screen too
		waitFor(() -> {
			Intent i = shadowOf(wo).getNextStartedActivity();
			if (i != null && i.getData() != null) started[0] = i;
			return started[0] != null;
		});
		Intent install = started[0];
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		File apk = new File(install.getData().getPath());
		assertEquals(new File(UpdateThread.download_dir, "hx_nhdz.apk"), apk);
		// This is the size of hx_nhdz.apk as the down server serves it.
		assertEquals(185, Files.size(apk.toPath()));
		// The progress notification is removed once the download completes.
		assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
		// The last RemoteViews of the notification still shows the final state, 100%.
		View shown = wo.notification.contentView.apply(wo, new FrameLayout(wo));
		assertEquals(100, ((ProgressBar) shown.findViewById(R.id.notification_pb)).getProgress());
		assertEquals("100%", ((TextView) shown.findViewById(R.id.notification_state)).getText().toString());
	}

	@Test public void failedDownloadDropsItsNotificationAndInstallsNothing() throws Exception {
		// The down server has no such file, so the download fails.
		System.setProperty("hlwx.download.url", down.url("missing.apk"));
		File apk = new File(UpdateThread.download_dir, "hx_nhdz.apk");
		// Removes an apk left over from an earlier test so that exists() below reflects this run
		// only.
		apk.delete();
		MySetUpActivity wo = checkUpdate(2.0f, "有新版本,请点击更新", R.id.lay_banben);
		NotificationManager nm = acceptUpdate();
		waitFor(() -> shadowOf(nm).getAllNotifications().isEmpty());
		// Drains every started intent: none may carry a file to install.
		for (Intent i; (i = shadowOf(wo).getNextStartedActivity()) != null;) assertEquals(null, i.getData());
		assertFalse(apk.exists());
	}

	@Test public void sameOrOlderServerVersionSaysItIsTheLatest() throws Exception {
		for (String v : new String[] { "1.0", "0.9" }) { // the app is 1.0
			// The server reads hlwx.appVersion only when it starts, so each version needs a
			// restarted server and a new address.
			server.stop();
			System.setProperty("hlwx.appVersion", v);
			server = HlwxServer.start(0);
			System.setProperty("hlwx.server.url", server.url());
			checkUpdate(Float.parseFloat(v), "当前已是最新版本", R.id.lay_banben);
			assertEquals("目前已经是最新的版本了！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		}
	}

	@Test public void shareRateAndLogout() throws Exception {
		// Logging in through Wechat gives logout a platform authorization to drop.
		Robolectric.buildActivity(DengLuActivity.class).setup().get().findViewById(R.id.wechat).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Seeded so that the logout can be seen clearing it.
		app.getSharedPreferences("shareCount", Context.MODE_PRIVATE).edit().putInt("n", 1).commit();
		MySetUpActivity wo = Robolectric.buildActivity(MySetUpActivity.class).setup().get();

		wo.findViewById(R.id.xiazai).performClick();
		PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		pop.getContentView().findViewById(R.id.tv_QQ).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		assertFalse(pop.isShowing());

		wo.findViewById(R.id.pingjia).performClick();
		Intent rate = shadowOf(wo).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.alnetro.activity", rate.getDataString());

		assertTrue(ShareSDK.getPlatform(wo, Wechat.NAME).isValid());
		wo.findViewById(R.id.tuichu).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Logout empties userInfo and shareCount, drops the Wechat authorization and shows the
		// login entry again.
		assertTrue(userInfo().getAll().isEmpty());
		assertTrue(app.getSharedPreferences("shareCount", Context.MODE_PRIVATE).getAll().isEmpty());
		assertFalse(ShareSDK.getPlatform(wo, Wechat.NAME).isValid());
		assertEquals(View.VISIBLE, wo.findViewById(R.id.tv_login).getVisibility());
		assertEquals(View.GONE, wo.findViewById(R.id.userName).getVisibility());
	}
}
