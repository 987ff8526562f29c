package com.fw.tzo.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fw.tzo.db.dao.ActionInfo;
import com.fw.tzo.db.dao.DeviceInfo;
import com.fw.tzo.db.dao.DownloadSuccessInfo;
import com.fw.tzo.db.dao.InstalledApp;
import com.fw.tzo.db.dao.PushSetting;
import com.fw.tzo.db.dao.Setting;
import com.fw.tzo.model.bean.Action;
import com.fw.tzo.model.bean.AdInfo;
import com.fw.tzo.model.bean.AppWallAdInfo;
import com.fw.tzo.model.bean.BannerAdInfo;
import com.fw.tzo.model.bean.CustomAdInfo;
import com.fw.tzo.model.bean.FullScreenAdInfo;
import com.fw.tzo.model.bean.PushAdInfo;
import com.fw.tzo.model.bean.TableplaqueAdInfo;
import com.fw.tzo.model.node.AppendNode;
import com.fw.tzo.model.node.SettingNode;
import com.fw.tzo.util.InstalledAppKeys;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** AdCache against a real SQLite database, as the ad-loading steps use it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdCacheTest {

    /**
     * One cache per test instance. Its static master and session are reset in openFreshDatabase.
     */
    private final AdCache<AdInfo> cache = new AdCache<>();

    @Before
    public void openFreshDatabase() throws Exception {
        // AdCache keeps its master and session in statics; each test gets its own database.
        for (String name : new String[]{"daoMaster", "daoSession"}) {
            Field f = AdCache.class.getDeclaredField(name);
            f.setAccessible(true);
            // Cleared so initDatabase builds them again against this test's Robolectric database.
            f.set(null, null);
        }
        cache.initDatabase(RuntimeEnvironment.getApplication());
    }

    /**
     * Ads of a type are loadable only once its settings carry cacheExpires. Without them they
     * expire at once.
     */
    private void settings(int adType, String json) {
        cache.saveSettingNode(new Gson().fromJson(json, SettingNode.class), adType);
    }

    private static <A extends AdInfo> A ad(A info, int adId) {
        info.setAdId(adId);
        info.setKind(2);
        info.setUrl("http://ads.test/" + adId);
        info.setPackageName("pkg." + adId);
        info.setAppName("app " + adId);
        info.setAppVersion("1." + adId);
        return info;
    }

    private static void assertAd(int adId, AdInfo loaded) {
        assertEquals(Integer.valueOf(adId), loaded.getAdId());
        assertEquals(Integer.valueOf(2), loaded.getKind());
        assertEquals("http://ads.test/" + adId, loaded.getUrl());
        assertEquals("pkg." + adId, loaded.getPackageName());
        assertEquals("app " + adId, loaded.getAppName());
        assertEquals("1." + adId, loaded.getAppVersion());
    }

    /**
     * A growable copy rather than the fixed-size Arrays.asList view.
     */
    private List<AdInfo> list(AdInfo... ads) {
        return new ArrayList<>(Arrays.asList(ads));
    }

    @Test
    public void pushFullScreenAndCustomAdsLoadByAdId() {
        // Types 1, 6 and 7 get a cacheExpires of 60 so their ads stay loadable.
        for (int type : new int[]{1, 6, 7}) {
            settings(type, "{\"cacheExpires\":\"60\"}");
        }
        PushAdInfo push = ad(new PushAdInfo(), 11);
        push.setHasBoundAd(1);
        cache.saveAds(list(push), 1, 0);
        FullScreenAdInfo full = ad(new FullScreenAdInfo(), 61);
        full.setShowTime(5);
        full.setFullScreenImg("full.png");
        cache.saveAds(list(full), 6, 0);
        CustomAdInfo custom = ad(new CustomAdInfo(), 71);
        custom.setDiyImg("diy.png");
        cache.saveAds(list(custom), 7, 0);

        PushAdInfo p = (PushAdInfo) cache.loadAdByAdId(1, 11, 0);
        assertAd(11, p);
        assertEquals(Integer.valueOf(1), p.getHasBoundAd());
        // Looks up by row id, not ad id. Row 1 is the first row of the fresh table.
        assertAd(11, cache.loadAdById(1, 1));
        FullScreenAdInfo f = (FullScreenAdInfo) cache.loadAdByAdId(6, 61, 0);
        assertAd(61, f);
        assertEquals(Integer.valueOf(5), f.getShowTime());
        assertEquals("full.png", f.getFullScreenImg());
        CustomAdInfo c = (CustomAdInfo) cache.loadAdByAdId(7, 71, 0);
        assertEquals("diy.png", c.getDiyImg());
        List<AdInfo> customs = cache.loadCustomAds();
        assertEquals(1, customs.size());
        assertAd(71, customs.get(0));
        assertEquals(1, cache.countAds(6));
        // The hinge records the id of the last ad saved for type 6.
        assertEquals(Integer.valueOf(61), cache.findAdHinge(6, 0).getLastAdId());
    }

    @Test
    public void bannerCoverAndFullCoverAdsRoundTrip() {
        settings(2, "{\"cacheExpires\":\"60\"}");
        settings(3, "{\"cacheExpires\":\"60\"}");
        BannerAdInfo banner = ad(new BannerAdInfo(), 21);
        banner.setShowTime(8);
        banner.setShowStyle(2);
        banner.setBannerImg("banner.png");
        cache.saveAds(list(banner), 2, 0);
        TableplaqueAdInfo cover = ad(new TableplaqueAdInfo(), 31);
        cover.setShowStyle(1);
        cover.setTablePlaqueImg("cover.png");
        // For type 3 the last argument keeps apart cover ads (1) and full-cover ads (2).
        cache.saveAds(list(cover), 3, 1);
        TableplaqueAdInfo fullCover = ad(new TableplaqueAdInfo(), 32);
        fullCover.setTablePlaqueImg("fullcover.png");
        cache.saveAds(list(fullCover), 3, 2);

        List<AdInfo> banners = cache.loadBannerAds();
        assertEquals(1, banners.size());
        BannerAdInfo b = (BannerAdInfo) banners.get(0);
        assertAd(21, b);
        assertEquals(Integer.valueOf(8), b.getShowTime());
        assertEquals(Integer.valueOf(2), b.getShowStyle());
        assertEquals("banner.png", b.getBannerImg());
        List<AdInfo> covers = cache.loadCoverAds();
        assertEquals(1, covers.size());
        assertAd(31, covers.get(0));
        assertEquals("cover.png", ((TableplaqueAdInfo) covers.get(0)).getTablePlaqueImg());
        TableplaqueAdInfo fc = (TableplaqueAdInfo) cache.loadAdByAdId(3, 32, 2);
        assertAd(32, fc);
        assertEquals("fullcover.png", fc.getTablePlaqueImg());
        // A cover ad saved under 1 is not found when type 3 is asked under 2.
        assertNull(cache.loadAdByAdId(3, 31, 2));
    }

    private AppWallAdInfo wall(int adId) {
        AppWallAdInfo info = ad(new AppWallAdInfo(), adId);
        info.setHasBoundAd(1);
        // isRecommend follows the parity of adId: 101 gives 1.
        info.setIsRecommend(adId % 2);
        return info;
    }

    @Test
    public void wallAdsPageFromIdOneAgainAfterClear() {
        settings(5, "{\"cacheExpires\":\"60\"}");
        List<AdInfo> page = new ArrayList<>();
        // Twelve wall ads, 101 to 112, go in under 2. A single ad, 51, goes in under 1.
        for (int i = 1; i <= 12; i++) {
            page.add(wall(100 + i));
        }
        cache.saveAds(page, 5, 2);
        cache.saveAds(list(wall(51)), 5, 1);

        // Pages hold 10: offset 0 returns 101 to 110, offset 10 the remaining 2.
        List<AdInfo> first = cache.loadAppWallAds(0);
        assertEquals(10, first.size());
        assertAd(101, first.get(0));
        AppWallAdInfo w = (AppWallAdInfo) first.get(0);
        assertEquals(Integer.valueOf(1), w.getHasBoundAd());
        assertEquals(Integer.valueOf(1), w.getIsRecommend());
        assertEquals(2, cache.loadAppWallAds(10).size());
        // The expiry derived from the 60 setting lies in the future.
        assertTrue(cache.loadAllAppWallAds().get(0).getExpires() > System.currentTimeMillis());
        // Hot apps come from the batch saved under 1, so only ad 51 is returned.
        List<AdInfo> hot = cache.loadHotAppAds(0);
        assertEquals(1, hot.size());
        assertAd(51, hot.get(0));

        // Clearing resets the table's AUTOINCREMENT counter, so the next batch pages from id 1.
        cache.clearAdTable(5, 2);
        cache.saveAds(list(wall(201)), 5, 2);
        assertEquals(1, cache.loadAllAppWallAds().size());
        assertAd(201, cache.loadAppWallAds(0).get(0));
    }

    @Test
    public void adsWithoutACacheSettingExpireAtOnce() {
        // Type 3 has no settings, so the ad is saved but never returned.
        cache.saveAds(list(ad(new TableplaqueAdInfo(), 31)), 3, 1);
        assertTrue(cache.loadCoverAds().isEmpty());
    }

    @Test
    public void settingsDelaysAndAppendDataRoundTrip() {
        settings(2, "{\"resourcesAddr\":\"http://res.test/\",\"pushMaximum\":3,\"pushTimePeriod\":\"8-22\","
                + "\"cacheExpires\":\"60\",\"cwMaxInstall\":\"4\",\"installInterval\":5,\"pushMinimumInterval\":6,"
                + "\"firstDelayshow\":7,\"uninstallInterval\":9,\"delayActions\":{\"1\":30,\"2\":40}}");
        Setting s = cache.findSetting(2);
        assertEquals("http://res.test/", s.getResourcesAddr());
        assertEquals(Integer.valueOf(3), s.getPushMaximum());
        assertEquals("8-22", s.getPushTimePeriod());
        assertEquals("60", s.getCacheExpires());
        assertEquals("4", s.getCwMaxInstall());
        assertEquals(Integer.valueOf(5), s.getInstallInterval());
        assertEquals(Integer.valueOf(6), s.getPushMinimumInterval());
        assertEquals(Integer.valueOf(7), s.getFirstDelayshow());
        assertEquals(Integer.valueOf(9), s.getUninstallInterval());
        // Delays are keyed by action code. Code 3 has none, so the lookup gives null.
        assertEquals(Integer.valueOf(40), cache.findDelayValue(2, 2));
        assertNull(cache.findDelayValue(2, 3));
        // Saving settings again replaces both the values and the delays for the same ad type.
        settings(2, "{\"cacheExpires\":\"90\",\"delayActions\":{\"2\":50}}");
        assertEquals("90", cache.findSetting(2).getCacheExpires());
        assertEquals(Integer.valueOf(50), cache.findDelayValue(2, 2));

        AppendNode append = new AppendNode();
        append.setData(new ArrayList<>(Arrays.asList("a", "b")));
        cache.saveAppendNode(append, 2);
        assertEquals(Arrays.asList("a", "b"), cache.loadAppendNode(2).getData());
        // Nothing was appended for type 3, so null comes back.
        assertNull(cache.loadAppendNode(3));

        cache.savePushSetting(new PushSetting(1L, 1234L, 2));
        assertEquals(Long.valueOf(1234L), cache.findPushSetting().getLastShowTime());
    }

    @Test
    public void deviceInfoIsSavedUnderTheKeyItIsLoadedBy() {
        DeviceInfo device = new DeviceInfo();
        device.setImei("imei-1");
        cache.saveDeviceInfo(device);
        assertEquals("imei-1", cache.loadDeviceInfo().getImei());
        // A second save leaves one device, and the newest is the one loadDeviceInfo returns.
        DeviceInfo again = new DeviceInfo();
        again.setImei("imei-2");
        cache.saveDeviceInfo(again);
        assertEquals("imei-2", cache.loadDeviceInfo().getImei());
    }

    private static Action action(int adId, int code) {
        Action a = new Action();
        a.setAdId(adId);
        a.setAction(code);
        a.setCount(1);
        a.setDate("2024-01-01");
        a.setPackageName("pkg." + adId);
        a.setAppName("app " + adId);
        return a;
    }

    @Test
    public void actionsAreStoredFoundAndDeleted() {
        long before = System.currentTimeMillis();
        cache.addActionInfo(1, action(11, 3), 30);
        cache.addActionInfo(1, action(12, 3), 30);
        // The same ad and code again replace the first record. Count stays 1 and expiry becomes at
        // least now + 60 000 ms.
        cache.addActionInfo(1, action(11, 3), 60);

        ActionInfo info = cache.findActionInfo(1, 3, 11);
        assertEquals("pkg.11", info.getPackageName());
        assertEquals("app 11", info.getAppName());
        assertEquals(Integer.valueOf(1), info.getCount());
        assertEquals("2024-01-01", info.getDate());
        assertTrue(info.getExpireDate() >= before + 60000);
        // Returns the type's actions other than the given one's, which leaves only ad 12.
        List<ActionInfo> others = cache.findActionInfos(1, action(11, 3));
        assertEquals(1, others.size());
        assertEquals(Integer.valueOf(12), others.get(0).getAdId());
        assertEquals(Integer.valueOf(1), cache.findActionInfoByType(1).getAdType());

        // Deleting ad 11 for code 3 leaves ad 12's record in place.
        cache.deleteActions(Arrays.asList(action(11, 3)), 1);
        assertNull(cache.findActionInfo(1, 3, 11));
        assertEquals(1, cache.findActionInfos(1, action(11, 3)).size());
    }

    @Test
    public void installedAppsAndDownloadsAreFoundByPackage() {
        // A null id lets the database assign one.
        cache.saveInstalledApps(Arrays.asList(new InstalledApp(null, "pkg.a", "App A")));
        assertTrue(cache.isAppInstalled("pkg.a"));
        assertTrue(!cache.isAppInstalled("pkg.b"));
        Map<String, String> app = cache.getInstalledAppMaps().get(0);
        assertEquals("pkg.a", app.get(InstalledAppKeys.KEY_PACKAGE_NAME));
        assertEquals("App A", app.get(InstalledAppKeys.KEY_APP_NAME));

        for (String pkg : new String[]{"pkg.a", "pkg.b"}) {
            DownloadSuccessInfo done = new DownloadSuccessInfo();
            done.setPackageName(pkg);
            // The package hash serves only to give each row a distinct adId.
            done.setAdId(pkg.hashCode());
            done.setAdType(1);
            cache.saveDownloadSuccessInfo(done);
        }
        List<DownloadSuccessInfo> found = cache.findDownloadSuccessInfos("pkg.b");
        assertEquals(1, found.size());
        assertEquals("pkg.b", found.get(0).getPackageName());
    }
}
