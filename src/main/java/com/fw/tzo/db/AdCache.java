package com.fw.tzo.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.fw.tzo.common.Config;
import com.fw.tzo.util.AdConverter;
import com.fw.tzo.util.Keys;
import com.fw.tzo.util.Logger;
import com.fw.tzo.util.SerializeUtils;
import com.fw.tzo.util.TimeUtil;
import com.fw.tzo.db.dao.ActionInfo;
import com.fw.tzo.db.dao.ActionInfoDao;
import com.fw.tzo.db.dao.AdHinge;
import com.fw.tzo.db.dao.AdHingeDao;
import com.fw.tzo.db.dao.AppInfo;
import com.fw.tzo.db.dao.AppInfoDao;
import com.fw.tzo.db.dao.AppWallAd;
import com.fw.tzo.db.dao.AppWallAdDao;
import com.fw.tzo.db.dao.AppendData;
import com.fw.tzo.db.dao.AppendDataDao;
import com.fw.tzo.db.dao.BannerAd;
import com.fw.tzo.db.dao.BannerAdDao;
import com.fw.tzo.db.dao.CoverAd;
import com.fw.tzo.db.dao.CoverAdDao;
import com.fw.tzo.db.dao.CustomAd;
import com.fw.tzo.db.dao.CustomAdDao;
import com.fw.tzo.db.dao.DaoMaster;
import com.fw.tzo.db.dao.DaoSession;
import com.fw.tzo.db.dao.DelayAction;
import com.fw.tzo.db.dao.DelayActionDao;
import com.fw.tzo.db.dao.DeviceInfo;
import com.fw.tzo.db.dao.DownloadInfo;
import com.fw.tzo.db.dao.DownloadInfoDao;
import com.fw.tzo.db.dao.DownloadSuccessInfo;
import com.fw.tzo.db.dao.FullCoverAd;
import com.fw.tzo.db.dao.FullCoverAdDao;
import com.fw.tzo.db.dao.FullScreenAd;
import com.fw.tzo.db.dao.FullScreenAdDao;
import com.fw.tzo.db.dao.HotAppAdInfo;
import com.fw.tzo.db.dao.HotAppAdInfoDao;
import com.fw.tzo.db.dao.InstalledApp;
import com.fw.tzo.db.dao.InstalledAppDao;
import com.fw.tzo.db.dao.PushAd;
import com.fw.tzo.db.dao.PushAdDao;
import com.fw.tzo.db.dao.PushSetting;
import com.fw.tzo.db.dao.Setting;
import com.fw.tzo.db.dao.SettingDao;
import de.greenrobot.dao.query.QueryBuilder;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Local store for ads and related records, kept in a SQLite database through greenDAO. The
 * DaoMaster and DaoSession are static, so every AdCache instance shares them, whatever T is. T is
 * only reached through unchecked casts. If a caller asks for the wrong T for an adType, the
 * failure shows up later as a ClassCastException at the caller, not here.
 */
public class AdCache<T extends AdInfo> {
    /**
     * Every query method below reads daoSession or daoMaster directly. Call initDatabase (or
     * getDaoSession) once first; until then they throw NullPointerException.
     */
    private static DaoMaster daoMaster;
    private static DaoSession daoSession;

    /**
     * Returns the first row matching the action, adId and adType, or null when none matches.
     */
    public ActionInfo findActionInfo(int adType, Integer action, Integer adId) {
        QueryBuilder builder = daoSession.getActionInfoDao().h();
        builder.a(ActionInfoDao.Properties.Action.a(action), ActionInfoDao.Properties.AdId.a(adId), ActionInfoDao.Properties.AdType.a(Integer.valueOf(adType)));
        List<ActionInfo> list = builder.b();
        return list.size() == 0 ? null : list.get(0);
    }

    public AdHinge findAdHinge(int type, int category) {
        QueryBuilder builder = daoSession.getAdHingeDao().h();
        builder.a(AdHingeDao.Properties.AdType.a(Integer.valueOf(type)));
        builder.a(AdHingeDao.Properties.Category.a(Integer.valueOf(category)));
        List<AdHinge> list = builder.b();
        return list.size() == 0 ? null : list.get(0);
    }

    /**
     * Opens the database only on the first call in the process. The context passed on later calls
     * is ignored.
     */
    public DaoMaster openDaoMaster(Context context) {
        if (daoMaster == null) {
            // This is greenDAO's DevOpenHelper, which drops and recreates all tables on a schema
            // upgrade. Cached ads and settings do not survive a version change.
            DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(context, Config.DB_NAME, null);
            SQLiteDatabase db = helper.getWritableDatabase();
            daoMaster = new DaoMaster(db);
        }
        return daoMaster;
    }

    /**
     * Device info is read with the fixed key 0, so at most one device row is expected.
     */
    public DeviceInfo loadDeviceInfo() {
        return (DeviceInfo) daoSession.getDeviceInfoDao().a(0L);
    }

    public Setting findSetting(int adType) {
        QueryBuilder<Setting> builder = daoSession.getSettingDao().h();
        // The AdType column is a Long, so the int is widened through a string, e.g. 3 becomes 3L.
        // The same conversion is used in saveAppendNode, saveSettingNode and loadAppendNode.
        builder.a(SettingDao.Properties.AdType.a(Long.valueOf(adType + "")));
        List<Setting> list = builder.b();
        return list.size() == 0 ? null : list.get(0);
    }

    /**
     * Looks up by the table's own row Id, not by the ad's adId (for that, see loadAdByAdId). Only
     * types 1, 3 and 6 are handled, and type 3 reads the full-cover table. Any other type returns
     * null.
     */
    public T loadAdById(int adType, Integer id) {
        AdInfo adInfo = null;
        switch (adType) {
            case 1:
                adInfo = findPushAdById(id);
                break;
            case 3:
                adInfo = findFullCoverAdById(id);
                break;
            case 6:
                adInfo = findFullScreenAdById(id);
                break;
            default:
                break;
        }
        return (T) adInfo;
    }

    /**
     * Looks up by the ad's adId. For type 3 only category 2 (full cover) is searched, so category
     * 1 returns null. Unlisted types return null.
     */
    public T loadAdByAdId(int adType, Integer adId, int category) {
        AdInfo adInfo = null;
        switch (adType) {
            case 1:
                adInfo = findPushAd(adId);
                break;
            case 3:
                if (2 == category) {
                    adInfo = findFullCoverAd(adId);
                }
                break;
            case 5:
                if (1 == category) {
                    adInfo = findPushAd(adId);
                } else {
                    adInfo = findPushAd(adId);
                }
                break;
            case 6:
                adInfo = findFullScreenAd(adId);
                break;
            case 7:
                adInfo = findCustomAd(adId);
            default:
                break;
        }
        return (T) adInfo;
    }

    /**
     * Returns null when no delay row exists for the pair. Passing that null on to addActionInfo
     * fails when delayValue is unboxed.
     */
    public Integer findDelayValue(Integer action, int adType) {
        QueryBuilder builder = daoSession.getDelayActionDao().h();
        builder.a(DelayActionDao.Properties.Action.a(action), DelayActionDao.Properties.AdType.a(Integer.valueOf(adType)));
        List<DelayAction> list = builder.b();
        return list.size() == 0 ? null : list.get(0).c();
    }

    public List<ActionInfo> findActionInfos(int adType, Action action) {
        QueryBuilder builder = daoSession.getActionInfoDao().h();
        builder.a(ActionInfoDao.Properties.AdId.b(action.a()), ActionInfoDao.Properties.AdType.a(Integer.valueOf(adType)));
        return builder.b();
    }

    /**
     * delayValue must not be null. It is multiplied by 1000 in int arithmetic before widening, so
     * it must stay at or below 2147483 to avoid wrapping. For example, 30 gives currentTime() +
     * 30000.
     */
    public void addActionInfo(int adType, Action action, Integer delayValue) {
        ActionInfo actionInfo = new ActionInfo();
        actionInfo.c(action.b());
        actionInfo.b(action.a());
        actionInfo.a(Integer.valueOf(adType));
        actionInfo.b(action.f());
        actionInfo.d(action.c());
        actionInfo.c(action.d());
        actionInfo.a(action.e());
        actionInfo.a(Long.valueOf(TimeUtil.currentTime() + delayValue * 1000));
        daoSession.getActionInfoDao().b(new ActionInfo[]{actionInfo});
    }

    public void saveActionInfo(ActionInfo actionInfo) {
        daoSession.getActionInfoDao().b(new ActionInfo[]{actionInfo});
    }

    public void saveAdHinge(AdHinge adHinge) {
        daoSession.getAdHingeDao().b(new AdHinge[]{adHinge});
    }

    public void saveAppInfo(AppInfo appInfo) {
        daoSession.getAppInfoDao().b(new AppInfo[]{appInfo});
    }

    public void saveDeviceInfo(DeviceInfo deviceInfo) {
        daoSession.getDeviceInfoDao().d(deviceInfo);
    }

    public void saveDownloadInfo(DownloadInfo downloadInfo) {
        daoSession.getDownloadInfoDao().d(downloadInfo);
    }

    public void saveDownloadSuccessInfo(DownloadSuccessInfo downloadSuccessInfo) {
        daoSession.getDownloadSuccessInfoDao().b(new DownloadSuccessInfo[]{downloadSuccessInfo});
    }

    public void savePushSetting(PushSetting setting) {
        daoSession.getPushSettingDao().b(new PushSetting[]{setting});
    }

    public void saveSetting(Setting setting) {
        daoSession.getSettingDao().d(setting);
    }

    /**
     * Writes a new row for adType. loadAppendNode reads back only the first row it finds for that
     * type.
     */
    public void saveAppendNode(AppendNode appendNode, int adType) {
        if (appendNode != null && !"".equals(appendNode)) {
            AppendData appendData = new AppendData();
            appendData.a(Long.valueOf(adType + ""));
            appendData.a(SerializeUtils.serialize(appendNode.a()));
            daoSession.getAppendDataDao().b(new AppendData[]{appendData});
        }
    }

    /**
     * Writes the Setting row first, then the per-action delays from the same node under the same
     * adType.
     */
    public void saveSettingNode(SettingNode node, int adType) {
        if (node != null) {
            Setting setting = new Setting();
            setting.a(Long.valueOf(adType + ""));
            setting.c(node.e());
            setting.d(node.f());
            setting.d(node.j());
            setting.b(node.h());
            setting.a(node.c());
            setting.c(node.i());
            setting.b(node.d());
            setting.a(node.b());
            setting.e(node.a());
            saveSetting(setting);
            saveDelayActions(node, adType);
        }
    }

    public void saveInstalledApps(List<InstalledApp> list) {
        daoSession.getInstalledAppDao().a(list);
    }

    /**
     * The list must not be empty, because the hinge is built from element 0. The hinge is saved
     * before the interval is parsed and before any ad is stored. If a later step throws, the hinge
     * row stays in place with no ads behind it.
     */
    public void savePushAds(List<T> list, int category) {
        List<PushAd> ads = new ArrayList<>();
        PushAdInfo adInfo = (PushAdInfo) list.get(0);
        AdHinge adHinge = new AdHinge();
        adHinge.a(adInfo.c());
        adHinge.c(Integer.valueOf(1));
        adHinge.b(adInfo.c());
        adHinge.a(Boolean.valueOf(false));
        adHinge.d(Integer.valueOf(category));
        saveAdHinge(adHinge);
        Setting setting = findSetting(1);
        Long interval = 0L;
        if (setting != null) {
            // The setting value is a numeric string scaled by 1000, e.g. "60" gives 60000. A null
            // or non-numeric value throws NumberFormatException. With no Setting row for the type,
            // the interval stays 0, so the ads count as expired as soon as they are loaded.
            interval = Long.valueOf(setting.e()) * 1000;
        }
        for (T t : list) {
            adInfo = (PushAdInfo) t;
            PushAd ad = new PushAd();
            ad.a(adInfo.c());
            ad.d(adInfo.i());
            ad.f(adInfo.k());
            ad.g(adInfo.q());
            ad.j(adInfo.m());
            ad.k(adInfo.n());
            ad.h(adInfo.g());
            ad.e(adInfo.j());
            ad.b(adInfo.d());
            ad.c(adInfo.h());
            ad.i(adInfo.l());
            ad.b(adInfo.f());
            ad.m(adInfo.p());
            ad.a(adInfo.e());
            ad.l(adInfo.o());
            // Each ad stores now + interval as its expiry. The load methods treat an ad as expired
            // once currentTime() has reached this value.
            ad.b(Long.valueOf(TimeUtil.currentTime() + interval));
            ad.c(Integer.valueOf(adInfo.r()));
            ads.add(ad);
        }
        daoSession.getPushAdDao().a(ads);
    }

    /**
     * Routes by adType and category. Type 5 category 1 goes to hot-app ads and any other category
     * to the app wall. Type 3 category 1 goes to cover ads and any other category to full-cover
     * ads. Types 6 and 7 ignore category, and other types store nothing. Rows are added alongside
     * what the table already holds; clearAdTable with the same pair empties the matching table.
     */
    public void saveAds(List<T> list, int adType, int category) {
        switch (adType) {
            case 5:
                if (1 == category) {
                    saveHotAppAds(list, category);
                } else {
                    saveAppWallAds(list, category);
                }
                break;
            case 2:
                saveBannerAds(list, category);
                break;
            case 1:
                savePushAds(list, category);
                break;
            case 3:
                if (1 == category) {
                    saveCoverAds(list, category);
                } else {
                    saveFullCoverAds(list, category);
                }
                break;
            case 6:
                saveFullScreenAds(list);
                break;
            case 7:
                saveCustomAds(list);
                break;
            default:
                break;
        }
    }

    /**
     * Answers from the stored InstalledApp rows only. A null or empty name returns false without a
     * query.
     */
    public boolean isAppInstalled(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        QueryBuilder<InstalledApp> builder = daoSession.getInstalledAppDao().h();
        builder.a(InstalledAppDao.Properties.PackageName.a(packageName));
        List<InstalledApp> list = builder.b();
        if (list.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Opens the master if needed, then creates the shared session once. Later calls return the
     * same session.
     */
    public DaoSession getDaoSession(Context context) {
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = openDaoMaster(context);
            }
            daoSession = daoMaster.a();
        }
        return daoSession;
    }

    /**
     * Returns null when no row exists for adType. A row with no bytes yields an empty AppendNode
     * rather than null.
     */
    public AppendNode loadAppendNode(int adType) {
        QueryBuilder<AppendData> builder = daoSession.getAppendDataDao().h();
        builder.a(AppendDataDao.Properties.AdType.a(Long.valueOf(adType + "")));
        List<AppendData> list = builder.b();
        AppendNode appendNode;
        if (list.size() == 0) {
            appendNode = null;
        } else {
            AppendData append = list.get(0);
            byte[] bytes = append.b();
            appendNode = new AppendNode();
            if (bytes != null) {
                appendNode.a(SerializeUtils.deserialize(bytes));
            }
        }
        return appendNode;
    }

    /**
     * An empty table gives an empty list. Each map holds only the package name and app name.
     */
    public List<Map<String, String>> getInstalledAppMaps() {
        List<InstalledApp> list = daoSession.getInstalledAppDao().f();
        List<Map<String, String>> result = null;
        if (list != null && !"".equals(list)) {
            result = new ArrayList<>();
            for (InstalledApp app : list) {
                Map<String, String> map = new HashMap<>();
                map.put(Keys.KEY_PACKAGE_NAME, app.b());
                map.put(Keys.KEY_APP_NAME, app.c());
                result.add(map);
            }
        }
        return result;
    }

    public List<DownloadInfo> findDownloadInfos(String packageName) {
        QueryBuilder<DownloadInfo> builder = daoSession.getDownloadInfoDao().h();
        builder.a(DownloadInfoDao.Properties.PackageName.a(packageName));
        return builder.b();
    }

    /**
     * Uses the same adType and category routing as saveAds. AdHinge and Setting rows are left
     * untouched.
     */
    public void clearAdTable(int adType, int category) {
        switch (adType) {
            case 5:
                if (1 == category) {
                    clearHotAppAds();
                } else {
                    clearAppWallAds();
                }
                break;
            case 2:
                clearBannerAds();
                break;
            case 1:
                clearPushAds();
                break;
            case 3:
                if (1 == category) {
                    clearCoverAds();
                } else {
                    clearFullCoverAds();
                }
                break;
            case 6:
                clearFullScreenAds();
                break;
            case 7:
                clearCustomAds();
            default:
                break;
        }
    }

    /**
     * A null delay map stores nothing. Each entry becomes one DelayAction row for adType, keyed by
     * action.
     */
    public void saveDelayActions(SettingNode node, int adType) {
        Map<Integer, Integer> delayActions = node.g();
        if (delayActions != null) {
            Set<Integer> keysSet = delayActions.keySet();
            Iterator<Integer> iterator = keysSet.iterator();
            List<DelayAction> list = new ArrayList<>();
            while (iterator.hasNext()) {
                DelayAction delay = new DelayAction();
                Integer action = iterator.next();
                delay.a(action);
                delay.c(delayActions.get(action));
                delay.b(Integer.valueOf(adType));
                list.add(delay);
            }
            daoSession.getDelayActionDao().b(list);
        }
    }

    /**
     * The list must not be empty, because the hinge is built from element 0 and always stored with
     * category 0.
     */
    public void saveFullScreenAds(List<T> list) {
        List<FullScreenAd> ads = new ArrayList<>();
        FullScreenAdInfo adInfo = (FullScreenAdInfo) list.get(0);
        AdHinge adHinge = new AdHinge();
        adHinge.a(adInfo.c());
        adHinge.c(Integer.valueOf(6));
        adHinge.b(adInfo.c());
        adHinge.d(Integer.valueOf(0));
        adHinge.a(Boolean.valueOf(false));
        saveAdHinge(adHinge);
        Setting setting = findSetting(6);
        Long interval = 0L;
        if (setting != null) {
            // Unlike the other save methods, a null setting value here falls back to "1", which
            // gives a 1000 ms interval instead of throwing.
            interval = Long.valueOf(setting.e() == null ? "1" : setting.e()) * 1000;
            if (setting.e() != null) {
                interval = Long.valueOf(setting.e()) * 1000;
            }
        }
        for (T t : list) {
            adInfo = (FullScreenAdInfo) t;
            FullScreenAd ad = new FullScreenAd();
            ad.a(adInfo.c());
            ad.d(adInfo.i());
            ad.f(adInfo.k());
            ad.g(adInfo.q());
            ad.j(adInfo.m());
            ad.k(adInfo.n());
            ad.h(adInfo.g());
            ad.e(adInfo.j());
            ad.b(adInfo.d());
            ad.c(adInfo.h());
            ad.i(adInfo.l());
            ad.b(adInfo.f());
            ad.m(adInfo.p());
            ad.a(adInfo.e());
            ad.l(adInfo.o());
            ad.b(Long.valueOf(TimeUtil.currentTime() + interval));
            ad.c(adInfo.s());
            ad.n(adInfo.r());
            ads.add(ad);
        }
        daoSession.getFullScreenAdDao().a(ads);
    }

    /**
     * The hinge is built from the last element, so an empty list fails at index -1.
     */
    public void saveHotAppAds(List<T> list, int category) {
        List<HotAppAdInfo> ads = new ArrayList<>();
        AppWallAdInfo adInfo = (AppWallAdInfo) list.get(list.size() - 1);
        AdHinge adHinge = new AdHinge();
        adHinge.a(adInfo.c());
        adHinge.c(Integer.valueOf(5));
        adHinge.b(adInfo.c());
        adHinge.a(Boolean.valueOf(false));
        adHinge.d(Integer.valueOf(category));
        saveAdHinge(adHinge);
        Setting setting = findSetting(5);
        Long interval = 0L;
        if (setting != null) {
            interval = Long.valueOf(setting.e()) * 1000;
        }
        for (T t : list) {
            adInfo = (AppWallAdInfo) t;
            HotAppAdInfo ad = new HotAppAdInfo();
            ad.a(adInfo.c());
            ad.d(adInfo.i());
            ad.f(adInfo.k());
            ad.g(adInfo.q());
            ad.j(adInfo.m());
            ad.k(adInfo.n());
            ad.h(adInfo.g());
            ad.e(adInfo.j());
            ad.b(adInfo.d());
            ad.c(adInfo.h());
            ad.i(adInfo.l());
            ad.b(adInfo.f());
            ad.m(adInfo.p());
            ad.a(adInfo.e());
            ad.l(adInfo.o());
            ad.b(Long.valueOf(TimeUtil.currentTime() + interval));
            ad.c(Integer.valueOf(adInfo.s()));
            ad.d(Integer.valueOf(adInfo.r()));
            ads.add(ad);
        }
        daoSession.getHotAppAdInfoDao().a(ads);
    }

    public int countInstalledApps() {
        return (int) daoSession.getInstalledAppDao().j();
    }

    public T findPushAd(int id) {
        QueryBuilder<PushAd> builder = daoSession.getPushAdDao().h();
        builder.a(PushAdDao.Properties.AdId.a(Integer.valueOf(id)));
        List<PushAd> list = builder.b();
        return list.size() == 0 ? null : (T) AdConverter.toPushAdInfo(list.get(0));
    }

    public List<DownloadSuccessInfo> findDownloadSuccessInfos(String packageName) {
        QueryBuilder<DownloadSuccessInfo> builder = daoSession.getDownloadSuccessInfoDao().h();
        builder.a(DownloadInfoDao.Properties.PackageName.a(packageName));
        return builder.b();
    }

    public void initDatabase(Context context) {
        getDaoSession(context);
    }

    public void saveCustomAds(List<T> list) {
        List<CustomAd> ads = new ArrayList<>();
        CustomAdInfo adInfo = (CustomAdInfo) list.get(0);
        AdHinge adHinge = new AdHinge();
        adHinge.a(adInfo.c());
        adHinge.c(Integer.valueOf(7));
        adHinge.b(adInfo.c());
        adHinge.d(Integer.valueOf(0));
        adHinge.a(Boolean.valueOf(false));
        saveAdHinge(adHinge);
        Setting setting = findSetting(7);
        Long interval = 0L;
        if (setting != null) {
            interval = Long.valueOf(setting.e()) * 1000;
        }
        for (T t : list) {
            adInfo = (CustomAdInfo) t;
            CustomAd ad = new CustomAd();
            ad.a(adInfo.c());
            ad.d(adInfo.i());
            ad.f(adInfo.k());
            ad.g(adInfo.q());
            ad.j(adInfo.m());
            ad.k(adInfo.n());
            ad.h(adInfo.g());
            ad.e(adInfo.j());
            ad.b(adInfo.d());
            ad.c(adInfo.h());
            ad.i(adInfo.l());
            ad.b(adInfo.f());
            ad.m(adInfo.p());
            ad.a(adInfo.e());
            ad.l(adInfo.o());
            ad.b(Long.valueOf(TimeUtil.currentTime() + interval));
            ad.n(adInfo.r());
            ads.add(ad);
        }
        daoSession.getCustomAdDao().a(ads);
    }

    public void saveAppWallAds(List<T> list, int category) {
        List<AppWallAd> ads = new ArrayList<>();
        AppWallAdInfo adInfo = (AppWallAdInfo) list.get(list.size() - 1);
        AdHinge adHinge = new AdHinge();
        adHinge.a(adInfo.c());
        adHinge.c(Integer.valueOf(5));
        adHinge.b(adInfo.c());
        adHinge.a(Boolean.valueOf(false));
        adHinge.d(Integer.valueOf(category));
        saveAdHinge(adHinge);
        Setting setting = findSetting(5);
        Long interval = 0L;
        if (setting != null) {
            interval = Long.valueOf(setting.e()) * 1000;
        }
        for (T t : list) {
            adInfo = (AppWallAdInfo) t;
            AppWallAd ad = new AppWallAd();
            ad.a(adInfo.c());
            ad.d(adInfo.i());
            ad.f(adInfo.k());
            ad.g(adInfo.q());
            ad.j(adInfo.m());
            ad.k(adInfo.n());
            ad.h(adInfo.g());
            ad.e(adInfo.j());
            ad.b(adInfo.d());
            ad.c(adInfo.h());
            ad.i(adInfo.l());
            ad.b(adInfo.f());
            ad.m(adInfo.p());
            ad.a(adInfo.e());
            ad.l(adInfo.o());
            ad.b(Long.valueOf(TimeUtil.currentTime() + interval));
            ad.c(Integer.valueOf(adInfo.s()));
            ad.d(Integer.valueOf(adInfo.r()));
            ads.add(ad);
        }
        daoSession.getAppWallAdDao().a(ads);
    }

    public T findFullScreenAd(int id) {
        QueryBuilder<FullScreenAd> builder = daoSession.getFullScreenAdDao().h();
        builder.a(FullScreenAdDao.Properties.AdId.a(Integer.valueOf(id)));
        List<FullScreenAd> list = builder.b();
        return list.size() == 0 ? null : (T) AdConverter.toFullScreenAdInfo(list.get(0));
    }

    public List<AppInfo> findAppInfos(String packageName) {
        QueryBuilder<AppInfo> builder = daoSession.getAppInfoDao().h();
        builder.a(AppInfoDao.Properties.PackageName.a(packageName));
        return builder.b();
    }

    public void clearPushAds() {
        PushAdDao pushAdDao = daoSession.getPushAdDao();
        pushAdDao.g();
        // also reset the table's autoincrement counter
        daoMaster.c().delete("sqlite_sequence", "name = ?", new String[]{pushAdDao.c()});
    }

    public void saveBannerAds(List<T> list, int category) {
        List<BannerAd> ads = new ArrayList<>();
        BannerAdInfo adInfo = (BannerAdInfo) list.get(list.size() - 1);
        AdHinge adHinge = new AdHinge();
        adHinge.a(adInfo.c());
        adHinge.c(Integer.valueOf(2));
        adHinge.b(adInfo.c());
        adHinge.a(Boolean.valueOf(false));
        adHinge.d(Integer.valueOf(category));
        saveAdHinge(adHinge);
        Setting setting = findSetting(2);
        Long interval = 0L;
        if (setting != null) {
            interval = Long.valueOf(setting.e()) * 1000;
        }
        for (T t : list) {
            adInfo = (BannerAdInfo) t;
            BannerAd ad = new BannerAd();
            ad.a(adInfo.c());
            ad.d(adInfo.i());
            ad.f(adInfo.k());
            ad.g(adInfo.q());
            ad.j(adInfo.m());
            ad.k(adInfo.n());
            ad.h(adInfo.g());
            ad.e(adInfo.j());
            ad.b(adInfo.d());
            ad.c(adInfo.h());
            ad.i(adInfo.l());
            ad.b(adInfo.f());
            ad.m(adInfo.p());
            ad.a(adInfo.e());
            ad.l(adInfo.o());
            ad.b(Long.valueOf(TimeUtil.currentTime() + interval));
            ad.c(adInfo.r());
            ad.d(adInfo.t());
            ad.n(adInfo.s());
            ads.add(ad);
        }
        daoSession.getBannerAdDao().a(ads);
    }

    public T findCustomAd(int id) {
        QueryBuilder<CustomAd> builder = daoSession.getCustomAdDao().h();
        builder.a(CustomAdDao.Properties.AdId.a(Integer.valueOf(id)));
        List<CustomAd> list = builder.b();
        return list.size() == 0 ? null : (T) AdConverter.toCustomAdInfo(list.get(0));
    }

    public void clearHotAppAds() {
        HotAppAdInfoDao hotAppAdInfoDao = daoSession.getHotAppAdInfoDao();
        hotAppAdInfoDao.g();
        // also reset the table's autoincrement counter
        daoMaster.c().delete("sqlite_sequence", "name = ?", new String[]{hotAppAdInfoDao.c()});
    }

    /**
     * Runs in a transaction. A failure is swallowed and nothing is deleted.
     */
    public void deleteAppInfo(String packageName) {
        AppInfoDao appInfoDao = daoSession.getAppInfoDao();
        SQLiteDatabase database = daoMaster.c();
        database.beginTransaction();
        try {
            database.delete(appInfoDao.c(), "PACKAGE_NAME = ? ", new String[]{packageName});
            database.setTransactionSuccessful();
        } catch (Exception e) {
            // failures are ignored; the transaction is rolled back
        } finally {
            database.endTransaction();
        }
    }

    public void saveCoverAds(List<T> list, int category) {
        List<CoverAd> ads = new ArrayList<>();
        TableplaqueAdInfo adInfo = (TableplaqueAdInfo) list.get(list.size() - 1);
        AdHinge adHinge = new AdHinge();
        adHinge.a(adInfo.c());
        adHinge.c(Integer.valueOf(3));
        adHinge.b(adInfo.c());
        adHinge.a(Boolean.valueOf(false));
        adHinge.d(Integer.valueOf(category));
        saveAdHinge(adHinge);
        Setting setting = findSetting(3);
        Long interval = 0L;
        if (setting != null) {
            interval = Long.valueOf(setting.e()) * 1000;
        }
        for (T t : list) {
            adInfo = (TableplaqueAdInfo) t;
            CoverAd ad = new CoverAd();
            ad.a(adInfo.c());
            ad.d(adInfo.i());
            ad.f(adInfo.k());
            ad.g(adInfo.q());
            ad.j(adInfo.m());
            ad.k(adInfo.n());
            ad.h(adInfo.g());
            ad.e(adInfo.j());
            ad.b(adInfo.d());
            ad.c(adInfo.h());
            ad.i(adInfo.l());
            ad.b(adInfo.f());
            ad.m(adInfo.p());
            ad.a(adInfo.e());
            ad.l(adInfo.o());
            ad.b(Long.valueOf(TimeUtil.currentTime() + interval));
            ad.c(adInfo.r());
            ad.d(adInfo.t());
            ad.n(adInfo.s());
            ads.add(ad);
        }
        daoSession.getCoverAdDao().a(ads);
    }

    public T findFullCoverAd(int id) {
        QueryBuilder<FullCoverAd> builder = daoSession.getFullCoverAdDao().h();
        builder.a(FullCoverAdDao.Properties.AdId.a(Integer.valueOf(id)));
        List<FullCoverAd> list = builder.b();
        return list.size() == 0 ? null : (T) AdConverter.toTableplaqueAdInfo(list.get(0));
    }

    /**
     * Removing the sqlite_sequence row makes new app-wall ids start again from 1. loadAppWallAds
     * pages by Id and relies on this.
     */
    public void clearAppWallAds() {
        AppWallAdDao appWallAdDao = daoSession.getAppWallAdDao();
        appWallAdDao.g();
        // also reset the table's autoincrement counter
        daoMaster.c().delete("sqlite_sequence", "name = ?", new String[]{appWallAdDao.c()});
    }

    public void saveFullCoverAds(List<T> list, int category) {
        List<FullCoverAd> ads = new ArrayList<>();
        TableplaqueAdInfo adInfo = (TableplaqueAdInfo) list.get(0);
        AdHinge adHinge = new AdHinge();
        adHinge.a(adInfo.c());
        adHinge.c(Integer.valueOf(3));
        adHinge.b(adInfo.c());
        adHinge.a(Boolean.valueOf(false));
        adHinge.d(Integer.valueOf(category));
        saveAdHinge(adHinge);
        Setting setting = findSetting(3);
        Long interval = 0L;
        if (setting != null) {
            interval = Long.valueOf(setting.e()) * 1000;
        }
        for (T t : list) {
            adInfo = (TableplaqueAdInfo) t;
            FullCoverAd ad = new FullCoverAd();
            ad.a(adInfo.c());
            ad.d(adInfo.i());
            ad.f(adInfo.k());
            ad.g(adInfo.q());
            ad.j(adInfo.m());
            ad.k(adInfo.n());
            ad.h(adInfo.g());
            ad.e(adInfo.j());
            ad.b(adInfo.d());
            ad.c(adInfo.h());
            ad.i(adInfo.l());
            ad.b(adInfo.f());
            ad.m(adInfo.p());
            ad.a(adInfo.e());
            ad.l(adInfo.o());
            ad.b(Long.valueOf(TimeUtil.currentTime() + interval));
            ad.c(adInfo.r());
            ad.d(adInfo.t());
            ad.n(adInfo.s());
            ads.add(ad);
        }
        daoSession.getFullCoverAdDao().a(ads);
    }

    public void clearBannerAds() {
        BannerAdDao bannerAdDao = daoSession.getBannerAdDao();
        bannerAdDao.g();
        // also reset the table's autoincrement counter
        daoMaster.c().delete("sqlite_sequence", "name = ?", new String[]{bannerAdDao.c()});
    }

    /**
     * All deletions run in one transaction, so either every listed action is removed or none is.
     * An empty list commits nothing. Any exception, including a null list, is swallowed and the
     * transaction is rolled back.
     */
    public void deleteActions(List<Action> actions, int type) {
        ActionInfoDao actionInfoDao = daoSession.getActionInfoDao();
        SQLiteDatabase database = daoMaster.c();
        database.beginTransaction();
        try {
            // Each row is matched on adType, AD_ID = action.a() and ACTION = action.b(). Every
            // value is bound as a string.
            for (Action action : actions) {
                database.delete(actionInfoDao.c(), "AD_TYPE = ? and AD_ID=? and ACTION = ?", new String[]{String.valueOf(type), action.a() + "", action.b() + ""});
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            // failures are ignored; the transaction is rolled back
        } finally {
            database.endTransaction();
        }
    }

    public T findPushAdById(int id) {
        QueryBuilder<PushAd> builder = daoSession.getPushAdDao().h();
        builder.a(PushAdDao.Properties.Id.a(Long.valueOf(id + "")));
        List<PushAd> list = builder.b();
        return list.size() == 0 ? null : (T) AdConverter.toPushAdInfo(list.get(0));
    }

    public void clearCoverAds() {
        CoverAdDao coverAdDao = daoSession.getCoverAdDao();
        coverAdDao.g();
        // also reset the table's autoincrement counter
        daoMaster.c().delete("sqlite_sequence", "name = ?", new String[]{coverAdDao.c()});
    }

    public T findFullCoverAdById(int id) {
        QueryBuilder<FullCoverAd> builder = daoSession.getFullCoverAdDao().h();
        builder.a(FullCoverAdDao.Properties.Id.a(Long.valueOf(id + "")));
        List<FullCoverAd> list = builder.b();
        return list.size() == 0 ? null : (T) AdConverter.toTableplaqueAdInfo(list.get(0));
    }

    public T findFullScreenAdById(int id) {
        QueryBuilder<FullScreenAd> builder = daoSession.getFullScreenAdDao().h();
        builder.a(FullScreenAdDao.Properties.Id.a(Long.valueOf(id + "")));
        List<FullScreenAd> list = builder.b();
        return list.size() == 0 ? null : (T) AdConverter.toFullScreenAdInfo(list.get(0));
    }

    public void clearFullCoverAds() {
        FullCoverAdDao fullCoverAdDao = daoSession.getFullCoverAdDao();
        fullCoverAdDao.g();
        // also reset the table's autoincrement counter
        daoMaster.c().delete("sqlite_sequence", "name = ?", new String[]{fullCoverAdDao.c()});
    }

    public ActionInfo findActionInfoByType(int adType) {
        QueryBuilder builder = daoSession.getActionInfoDao().h();
        builder.a(ActionInfoDao.Properties.AdType.a(Integer.valueOf(adType)));
        List<ActionInfo> list = builder.b();
        return list.size() == 0 ? null : list.get(0);
    }

    public void clearFullScreenAds() {
        FullScreenAdDao fullScreenAdDao = daoSession.getFullScreenAdDao();
        fullScreenAdDao.g();
        // also reset the table's autoincrement counter
        daoMaster.c().delete("sqlite_sequence", "name = ?", new String[]{fullScreenAdDao.c()});
    }

    /**
     * Only types 1, 3 and 6 are counted, with type 3 counting the full-cover table. Other types
     * return 0.
     */
    public int countAds(int adType) {
        int count = 0;
        switch (adType) {
            case 1:
                PushAdDao pushAdDao = daoSession.getPushAdDao();
                count = (int) pushAdDao.j();
                break;
            case 3:
                FullCoverAdDao fullCoverAdDao = daoSession.getFullCoverAdDao();
                count = (int) fullCoverAdDao.j();
                break;
            case 6:
                FullScreenAdDao fullScreenAdDao = daoSession.getFullScreenAdDao();
                count = (int) fullScreenAdDao.j();
                break;
            default:
                break;
        }
        return count;
    }

    public void clearCustomAds() {
        CustomAdDao customAdDao = daoSession.getCustomAdDao();
        customAdDao.g();
        // also reset the table's autoincrement counter
        daoMaster.c().delete("sqlite_sequence", "name = ?", new String[]{customAdDao.c()});
    }

    public PushSetting findPushSetting() {
        List<PushSetting> list = daoSession.getPushSettingDao().f();
        return list.size() == 0 ? null : list.get(0);
    }

    /**
     * With 5 or more rows, only the last row is dropped, so 5 rows return 4 and 10 rows return 9.
     */
    public List<T> loadHotAppAds(int startId) {
        HotAppAdInfoDao hotAppAdInfoDao = daoSession.getHotAppAdInfoDao();
        QueryBuilder<HotAppAdInfo> queryBuilder = hotAppAdInfoDao.h();
        List<HotAppAdInfo> adList = queryBuilder.b();
        int size = adList.size();
        if (size >= 5) {
            adList.remove(size - 1);
        }
        // Expiry is judged from the first row alone. If it has passed, every row is dropped. An
        // empty table makes get(0) throw IndexOutOfBoundsException.
        List<T> list = new ArrayList<>();
        // the stored time is the expiry time; expired ads are not returned
        long createTime = adList.get(0).b();
        if (TimeUtil.currentTime() - createTime >= 0) {
            adList.clear();
        }
        AppWallAdInfo adInfo;
        for (HotAppAdInfo ad : adList) {
            adInfo = new AppWallAdInfo();
            adInfo.a(ad.c());
            adInfo.e(ad.h());
            adInfo.g(ad.j());
            adInfo.m(ad.k());
            adInfo.i(ad.n());
            adInfo.j(ad.o());
            adInfo.c(ad.l());
            adInfo.f(ad.i());
            adInfo.b(ad.d());
            adInfo.d(ad.g());
            adInfo.h(ad.m());
            adInfo.b(ad.f());
            adInfo.l(ad.q());
            adInfo.a(ad.e());
            adInfo.k(ad.p());
            adInfo.b(ad.r().intValue());
            adInfo.a(ad.s().intValue());
            list.add((T) adInfo);
        }
        return list;
    }

    public List<DownloadInfo> findAllDownloadInfos() {
        QueryBuilder<DownloadInfo> builder = daoSession.getDownloadInfoDao().h();
        return builder.b();
    }

    /**
     * Returns the page of app-wall ads starting at row Id startId.
     */
    public List<T> loadAppWallAds(int startId) {
        List<T> list = new ArrayList<>();
        AppWallAdDao appWallAdDao = daoSession.getAppWallAdDao();
        int rows = (int) appWallAdDao.j();
        // When the row count equals startId - 1, the page would start past the last row, so an
        // empty list is returned without querying. For example, with 10 rows and startId 11,
        // nothing is queried.
        if (rows != startId - 1) {
            QueryBuilder<AppWallAd> builder = appWallAdDao.h();
            // The bounds passed are startId and startId + 11, e.g. 1 and 12 for the first page.
            builder.a(AppWallAdDao.Properties.Id.c(Integer.valueOf(startId)), AppWallAdDao.Properties.Id.d(Integer.valueOf(startId + 10 + 1)));
            List<AppWallAd> ads = builder.b();
            AppWallAdInfo adInfo;
            for (AppWallAd ad : ads) {
                // stop at the first expired ad
                long createTime = ad.b();
                if (TimeUtil.currentTime() - createTime >= 0) {
                    // Ads already copied into list are kept. The break right after clear() stops
                    // the loop from advancing over the modified list.
                    ads.clear();
                    break;
                }
                adInfo = new AppWallAdInfo();
                adInfo.a(ad.c());
                adInfo.e(ad.h());
                adInfo.g(ad.j());
                adInfo.m(ad.k());
                adInfo.i(ad.n());
                adInfo.j(ad.o());
                adInfo.c(ad.l());
                adInfo.f(ad.i());
                adInfo.b(ad.d());
                adInfo.d(ad.g());
                adInfo.h(ad.m());
                adInfo.b(ad.f());
                adInfo.l(ad.q());
                adInfo.a(ad.e());
                adInfo.k(ad.p());
                adInfo.b(ad.r().intValue());
                adInfo.a(ad.s().intValue());
                list.add((T) adInfo);
            }
        }
        return list;
    }

    /**
     * Returns every stored app-wall ad, including expired ones. Each ad carries its stored expiry
     * time, so callers can filter.
     */
    public List<T> loadAllAppWallAds() {
        List<T> list = new ArrayList<>();
        AppWallAdDao appWallAdDao = daoSession.getAppWallAdDao();
        QueryBuilder<AppWallAd> builder = appWallAdDao.h();
        List<AppWallAd> ads = builder.b();
        for (AppWallAd ad : ads) {
            AppWallAdInfo adInfo = new AppWallAdInfo();
            adInfo.a(ad.c());
            adInfo.e(ad.h());
            adInfo.g(ad.j());
            adInfo.m(ad.k());
            adInfo.i(ad.n());
            adInfo.j(ad.o());
            adInfo.c(ad.l());
            adInfo.f(ad.i());
            adInfo.b(ad.d());
            adInfo.d(ad.g());
            adInfo.h(ad.m());
            adInfo.b(ad.f());
            adInfo.l(ad.q());
            adInfo.a(ad.e());
            adInfo.k(ad.p());
            adInfo.b(ad.r().intValue());
            adInfo.a(ad.s().intValue());
            adInfo.b(ad.b());
            list.add((T) adInfo);
        }
        return list;
    }

    public List<T> loadBannerAds() {
        BannerAdDao bannerAdDao = daoSession.getBannerAdDao();
        QueryBuilder<BannerAd> builder = bannerAdDao.h();
        List<BannerAd> adList = builder.b();
        List<T> list = new ArrayList<>();
        adList.clear();
        for (BannerAd ad : adList) {
            BannerAdInfo adInfo = new BannerAdInfo();
            adInfo.a(ad.c());
            adInfo.e(ad.h());
            adInfo.g(ad.j());
            adInfo.m(ad.k());
            adInfo.i(ad.n());
            adInfo.j(ad.o());
            adInfo.c(ad.l());
            adInfo.f(ad.i());
            adInfo.b(ad.d());
            adInfo.d(ad.g());
            adInfo.h(ad.m());
            adInfo.b(ad.f());
            adInfo.l(ad.q());
            adInfo.a(ad.e());
            adInfo.k(ad.p());
            adInfo.c(ad.r());
            adInfo.d(ad.s());
            adInfo.n(ad.t());
            list.add((T) adInfo);
        }
        return list;
    }

    /**
     * The table must not be empty, because get(0) throws IndexOutOfBoundsException. Expiry is read
     * from the first row only, and when it has passed, all rows are dropped together.
     */
    public List<T> loadCoverAds() {
        CoverAdDao coverAdDao = daoSession.getCoverAdDao();
        QueryBuilder<CoverAd> builder = coverAdDao.h();
        List<CoverAd> adList = builder.b();
        List<T> list = new ArrayList<>();
        long createTime = adList.get(0).b();
        if (TimeUtil.currentTime() - createTime >= 0) {
            adList.clear();
        }
        TableplaqueAdInfo adInfo;
        for (CoverAd ad : adList) {
            adInfo = new TableplaqueAdInfo();
            adInfo.a(ad.c());
            adInfo.e(ad.h());
            adInfo.g(ad.j());
            adInfo.m(ad.k());
            adInfo.i(ad.n());
            adInfo.j(ad.o());
            adInfo.c(ad.l());
            adInfo.f(ad.i());
            adInfo.b(ad.d());
            adInfo.d(ad.g());
            adInfo.h(ad.m());
            adInfo.b(ad.f());
            adInfo.l(ad.q());
            adInfo.a(ad.e());
            adInfo.k(ad.p());
            adInfo.c(ad.r());
            adInfo.d(ad.s());
            adInfo.n(ad.t());
            list.add((T) adInfo);
        }
        return list;
    }

    /**
     * Same rule as loadCoverAds. An empty table throws, and an expired first row empties the whole
     * result.
     */
    public List<T> loadCustomAds() {
        CustomAdDao customAdDao = daoSession.getCustomAdDao();
        QueryBuilder<CustomAd> builder = customAdDao.h();
        List<CustomAd> adList = builder.b();
        List<T> list = new ArrayList<>();
        long createTime = adList.get(0).b();
        if (TimeUtil.currentTime() - createTime >= 0) {
            adList.clear();
            Logger.log("saveCustomAd", "getCustomAdList 过期clear() ");
        }
        CustomAdInfo adInfo;
        for (CustomAd ad : adList) {
            adInfo = new CustomAdInfo();
            adInfo.a(ad.c());
            adInfo.e(ad.h());
            adInfo.g(ad.j());
            adInfo.m(ad.k());
            adInfo.i(ad.n());
            adInfo.j(ad.o());
            adInfo.c(ad.l());
            adInfo.f(ad.i());
            adInfo.b(ad.d());
            adInfo.d(ad.g());
            adInfo.h(ad.m());
            adInfo.b(ad.f());
            adInfo.l(ad.q());
            adInfo.a(ad.e());
            adInfo.k(ad.p());
            adInfo.n(ad.r());
            list.add((T) adInfo);
        }
        return list;
    }
}
