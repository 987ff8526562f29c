package com.fw.tzo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static support.TestHost.waitFor;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.ListView;

import com.fw.tzo.common.Constants;
import com.fw.tzo.common.Keys;
import com.fw.tzo.db.AdCache;
import com.fw.tzo.db.dao.DownloadInfo;
import com.fw.tzo.model.bean.AdInfo;
import com.fw.tzo.model.bean.AppWallAdInfo;
import com.fw.tzo.service.DownloadService;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FwAdDetailActivityTest {

	@Test
	public void showsAnAppAndItsDownloadRunsToTheInstaller() throws Exception {
		// The wall's first ad, id 501, is backed by the shared stub server's data.
		AppWallAdInfo ad = FwWallAdListActivityTest.openWall().adapter.getAd(0);
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(app, FwAdDetailActivity.class).putExtra(Constants.EXTRA_AD_INFO, ad)
				.putExtra(Constants.EXTRA_CHANNEL, 5).putExtra(Constants.EXTRA_SOURCE_TAG, "wall-key");
		final FwAdDetailActivity detail = Robolectric.buildActivity(FwAdDetailActivity.class, intent).setup().get();

		assertEquals("下载", detail.actionButton.getText().toString());
		// "more apps": the server's other app-wall ads, this one left out, four at most
		waitFor(() -> detail.moreAppsAdapter != null);
		assertEquals(4, detail.moreAppsAdapter.getCount());
		// 501 is the ad shown, so the first of the other apps is 502.
		assertEquals(Integer.valueOf(502), detail.moreAppsAdapter.getAppWall(0).getAdId());

		// the download button starts the download service with this ad
		detail.actionButton.performClick();
		// The click only records the service start. The test runs the service itself further down.
		Intent start = shadowOf(app).getNextStartedService();
		assertEquals(DownloadService.class.getName(), start.getComponent().getClassName());
		assertEquals(ad.getAdId(), ((AdInfo) start.getSerializableExtra(Keys.adInfoKey)).getAdId());

		final NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// For ad 501 on channel 5, this is 3038375 + 501 + 5000 = 3043876.
		final int notifyId = 3038375 + ad.getAdId() + 5 * 1000;
		final List<Long> progress = new ArrayList<Long>();
		final List<Notification> shown = new ArrayList<Notification>();
		// Registered before the service starts so that no progress broadcast is missed. Each
		// broadcast adds progress, then total, and takes a snapshot of the notification at that
		// moment.
		app.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent broadcast) {
				progress.add(broadcast.getLongExtra(Keys.DOWNLOAD_PROGRESS, -1));
				progress.add(broadcast.getLongExtra(Keys.DOWNLOAD_TOTAL, -1));
				shown.add(shadowOf(nm).getNotification(notifyId));
			}
		}, new IntentFilter(Constants.ACTION_DOWNLOAD_PROGRESS));
		Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
		final Intent[] installer = new Intent[1];
		// The array lets the lambda hand back the started intent, because captured locals must be
		// effectively final.
		waitFor(() -> (installer[0] = shadowOf(app).getNextStartedActivity()) != null);
		assertEquals("安装", detail.actionButton.getText().toString());
		assertEquals("application/vnd.android.package-archive", installer[0].getType());

		// the placeholder APK is 202 bytes: the broadcasts and the progress notification reach it
		File apk = new File(installer[0].getData().getPath());
		assertEquals(202, apk.length());
		// The last two entries are the final broadcast's total and its progress. Both equal the
		// full 202 bytes.
		assertEquals(Long.valueOf(202), progress.get(progress.size() - 1));
		assertEquals(Long.valueOf(202), progress.get(progress.size() - 2));
		assertEquals(202, shown.get(shown.size() - 1).extras.getInt(Notification.EXTRA_PROGRESS));
		assertEquals(202, detail.progressBar.getProgress());
		// the download is recorded as complete, and the install notification is left
		Notification install = shadowOf(nm).getNotification(notifyId);
		assertEquals("下载完成，点击安装", install.extras.getString(Notification.EXTRA_TEXT));
		assertNotNull(install.contentIntent);
		AdCache<AdInfo> cache = new AdCache<AdInfo>();
		cache.initDatabase(app);
		DownloadInfo record = cache.findDownloadInfos(ad.getPackageName()).get(0);
		assertNotNull(record.getCompleteTime());
		// The ad type is recorded as the channel, 5.
		assertEquals(Integer.valueOf(5), record.getAdType());
		// opened again, the finished download (as large as the ad's size says) is ready to install
		final FwAdDetailActivity again = Robolectric.buildActivity(FwAdDetailActivity.class, intent).setup().get();
		assertEquals("安装", again.actionButton.getText().toString());
		waitFor(() -> again.moreAppsAdapter != null);
	}

	/**
	 * Unlike the first test, this intent carries no source tag.
	 */
	private static Intent detailIntent(AppWallAdInfo ad) {
		return new Intent(RuntimeEnvironment.getApplication(), FwAdDetailActivity.class)
				.putExtra(Constants.EXTRA_AD_INFO, ad).putExtra(Constants.EXTRA_CHANNEL, 5);
	}

	@Test
	public void openOnAnInstalledAppWithoutALaunchActivityStartsNothing() throws Exception {
		AppWallAdInfo ad = FwWallAdListActivityTest.openWall().adapter.getAd(0);
		PackageInfo installed = new PackageInfo();
		installed.packageName = ad.getPackageName();
		// The package is installed with no activities, so it has no launch activity.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
		final FwAdDetailActivity detail = Robolectric.buildActivity(FwAdDetailActivity.class, detailIntent(ad)).setup().get();
		waitFor(() -> detail.moreAppsAdapter != null);

		assertEquals("打开", detail.actionButton.getText().toString());
		detail.actionButton.performClick();
		// The button reads 打开, yet clicking it starts no activity.
		assertNull(shadowOf(detail).getNextStartedActivity());
	}

	@Test
	public void redrawnAndRecycledMoreAppsRowsKeepEachBoundAppOnceInTheSelection() throws Exception {
		FwWallAdListActivity wall = FwWallAdListActivityTest.openWall();
		AppWallAdInfo bound = wall.adapter.getAd(1);
		bound.setHasBoundAd(1);
		// Ad 1 is marked as having a bound ad, and the extra is set to 1. The assertions below
		// expect that ad to join adInfoList.
		Intent intent = detailIntent(wall.adapter.getAd(0)).putExtra("BAD2AC3D0FDB727B353283A3323A20DF", 1);
		final FwAdDetailActivity detail = Robolectric.buildActivity(FwAdDetailActivity.class, intent).setup().get();
		waitFor(() -> detail.moreAppsAdapter != null);
		// The adapter is built over two ads directly so one row can be redrawn and recycled by
		// hand.
		AppWallAdapter adapter = new AppWallAdapter(detail, new ArrayList<AppWallAdInfo>(
				Arrays.asList(bound, wall.adapter.getAd(3))));
		ListView list = new ListView(detail);

		View row = adapter.getView(0, null, list);
		// Redrawing the same row for the same ad must not add the bound ad a second time.
		adapter.getView(0, row, list);
		assertEquals(Arrays.asList(detail.adInfo, bound), detail.adInfoList);
		// the row, recycled for an app that is not bound, unchecks its box for that app only
		adapter.getView(1, row, list);
		assertEquals(Arrays.asList(detail.adInfo, bound), detail.adInfoList);
	}
}
