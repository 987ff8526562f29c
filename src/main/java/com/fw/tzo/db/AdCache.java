/*
 * Caches ad lists, per-type settings, action records, download records and a snapshot of installed
 * apps in a local SQLite database through greenDAO generated DAOs. The database handle and the
 * session are static, so every instance shares them. initDatabase (or getDaoSession) has to run
 * once with a Context before any other method, because the rest read daoSession and daoMaster
 * directly. An incoming ad list goes through saveAds, which picks a table by ad type and category,
 * writes one AdHinge row and stamps each ad row with an expiry taken from that type's Setting. The
 * load and find methods turn rows back into AdInfo beans, and several of them drop rows whose
 * expiry has passed; clearAdTable mirrors saveAds and empties the same tables.
 */
package com.fw.tzo.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.fw.tzo.common.Config;
import com.fw.tzo.util.AdConverter;
import com.fw.tzo.util.InstalledAppKeys;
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
import com.fw.tzo.db.dao.DownloadSuccessInfoDao;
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
 * T only shapes return values. Stored rows are converted to concrete AdInfo subclasses and cast
 * unchecked to T, so a caller using the wrong T gets a ClassCastException only when it touches an
 * element.
 */
public class AdCache<T extends AdInfo> {
    /**
     * Opened once by openDaoMaster and kept for the life of the process. The raw SQLiteDatabase it
     * wraps is also used directly for the deletes that bypass the DAOs.
     */
    private static DaoMaster daoMaster;
    /**
     * Created lazily by getDaoSession from daoMaster and null until then. Each DAO lookup in this
     * class dereferences it without a check.
     */
    private static DaoSession daoSession;

    /**
     * Matches on all three of action, ad id and ad type. When several rows match, the first in
     * query order is returned; when none match, the result is null.
     */
    public ActionInfo findActionInfo(int adType, Integer action, Integer adId) {
        QueryBuilder builder = daoSession.getActionInfoDao().queryBuilder();
        builder.where(ActionInfoDao.Properties.Action.eq(action), ActionInfoDao.Properties.AdId.eq(adId), ActionInfoDao.Properties.AdType.eq(Integer.valueOf(adType)));
        List<ActionInfo> list = builder.list();
        return list.size() == 0 ? null : list.get(0);
    }

    /**
     * Returns the first AdHinge row stored for this ad type and category, or null. Each save*Ads
     * method writes exactly one such row per call.
     */
    public AdHinge findAdHinge(int type, int category) {
        QueryBuilder builder = daoSession.getAdHingeDao().queryBuilder();
        builder.where(AdHingeDao.Properties.AdType.eq(Integer.valueOf(type)));
        builder.where(AdHingeDao.Properties.Category.eq(Integer.valueOf(category)));
        List<AdHinge> list = builder.list();
        return list.size() == 0 ? null : list.get(0);
    }

    /**
     * Opens the database named by Config.DB_NAME on the first call and reuses it afterwards.
     * greenDAO's DevOpenHelper drops and recreates every table when the schema version changes, so
     * cached rows do not survive a schema upgrade.
     */
    public DaoMaster openDaoMaster(Context context) {
        if (daoMaster == null) {
            DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(context, Config.DB_NAME, null);
            // The same writable handle backs every DAO in the session and the raw deletes further
            // down.
            SQLiteDatabase db = helper.getWritableDatabase();
            daoMaster = new DaoMaster(db);
        }
        return daoMaster;
    }

    /**
     * Device info is kept as a single row under key 0, which saveDeviceInfo forces; the result is
     * null if none has been saved yet.
     */
    public DeviceInfo loadDeviceInfo() {
        return daoSession.getDeviceInfoDao().load(0L);
    }

    /**
     * The int ad type becomes a Long by way of its decimal string, so type 6 is queried as 6L.
     * Returns the first matching Setting or null.
     */
    public Setting findSetting(int adType) {
        QueryBuilder<Setting> builder = daoSession.getSettingDao().queryBuilder();
        builder.where(SettingDao.Properties.AdType.eq(Long.valueOf(adType + "")));
        List<Setting> list = builder.list();
        return list.size() == 0 ? null : list.get(0);
    }

    /**
     * Looks an ad up by its table row id, not by its ad id. Type 1 reads the push table, 3 the
     * full-cover table and 6 the full-screen table; any other type, or a missing row, gives null.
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
     * Looks an ad up by its ad id column. Type 3 consults the full-cover table only when category
     * is 2 and otherwise returns null. Type 5 reads the push table whatever the category, and type
     * 7 reads the custom table. Types not listed here, and misses, give null.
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
     * Returns the delay that saveDelayActions stored for this action and ad type, or null when
     * none was saved.
     */
    public Integer findDelayValue(Integer action, int adType) {
        QueryBuilder builder = daoSession.getDelayActionDao().queryBuilder();
        builder.where(DelayActionDao.Properties.Action.eq(action), DelayActionDao.Properties.AdType.eq(Integer.valueOf(adType)));
        List<DelayAction> list = builder.list();
        return list.size() == 0 ? null : list.get(0).getDelay();
    }

    /**
     * Returns every action record of this ad type whose ad id differs from the given action's,
     * which leaves out the action's own ad; only the ad id of the action is read.
     */
    public List<ActionInfo> findActionInfos(int adType, Action action) {
        QueryBuilder builder = daoSession.getActionInfoDao().queryBuilder();
        builder.where(ActionInfoDao.Properties.AdId.notEq(action.getAdId()), ActionInfoDao.Properties.AdType.eq(Integer.valueOf(adType)));
        return builder.list();
    }

    /**
     * Copies the action into a new ActionInfo and sets its expiry to TimeUtil.currentTime() plus
     * delayValue times 1000; for example, a delay of 30 adds 30000. delayValue must be non-null
     * because it is unboxed.
     */
    public void addActionInfo(int adType, Action action, Integer delayValue) {
        ActionInfo actionInfo = new ActionInfo();
        actionInfo.setAction(action.getAction());
        actionInfo.setAdId(action.getAdId());
        actionInfo.setAdType(Integer.valueOf(adType));
        actionInfo.setAppName(action.getAppName());
        actionInfo.setCount(action.getCount());
        actionInfo.setDate(action.getDate());
        actionInfo.setPackageName(action.getPackageName());
        // The product is computed in int before it is widened to long, so it stays exact only for
        // delays up to 2147483.
        actionInfo.setExpireDate(Long.valueOf(TimeUtil.currentTime() + delayValue * 1000));
        daoSession.getActionInfoDao().insertOrReplaceInTx(new ActionInfo[]{actionInfo});
    }

    /**
     * Insert-or-replace overwrites a row with the same primary key and otherwise adds a new one.
     * The other single-row savers below work the same way.
     */
    public void saveActionInfo(ActionInfo actionInfo) {
        daoSession.getActionInfoDao().insertOrReplaceInTx(new ActionInfo[]{actionInfo});
    }

    /**
     * Each save*Ads call writes one of these before inserting its ad rows.
     */
    public void saveAdHinge(AdHinge adHinge) {
        daoSession.getAdHingeDao().insertOrReplaceInTx(new AdHinge[]{adHinge});
    }

    public void saveAppInfo(AppInfo appInfo) {
        daoSession.getAppInfoDao().insertOrReplaceInTx(new AppInfo[]{appInfo});
    }

    /**
     * Forcing the id to 0 keeps device info to one row, which each call overwrites and
     * loadDeviceInfo reads back.
     */
    public void saveDeviceInfo(DeviceInfo deviceInfo) {
        deviceInfo.setId(0L);
        daoSession.getDeviceInfoDao().insertOrReplace(deviceInfo);
    }

    public void saveDownloadInfo(DownloadInfo downloadInfo) {
        daoSession.getDownloadInfoDao().insertOrReplace(downloadInfo);
    }

    public void saveDownloadSuccessInfo(DownloadSuccessInfo downloadSuccessInfo) {
        daoSession.getDownloadSuccessInfoDao().insertOrReplaceInTx(new DownloadSuccessInfo[]{downloadSuccessInfo});
    }

    public void savePushSetting(PushSetting setting) {
        daoSession.getPushSettingDao().insertOrReplaceInTx(new PushSetting[]{setting});
    }

    /**
     * Called by saveSettingNode. It is a plain insert-or-replace without an explicit transaction
     * wrapper.
     */
    public void saveSetting(Setting setting) {
        daoSession.getSettingDao().insertOrReplace(setting);
    }

    /**
     * Stores the node's data, serialized to bytes, under this ad type, and loadAppendNode reverses
     * the step. A null node writes nothing.
     */
    public void saveAppendNode(AppendNode appendNode, int adType) {
        if (appendNode != null && !"".equals(appendNode)) {
            AppendData appendData = new AppendData();
            appendData.setAdType(Long.valueOf(adType + ""));
            appendData.setData(SerializeUtils.serialize(appendNode.getData()));
            daoSession.getAppendDataDao().insertOrReplaceInTx(new AppendData[]{appendData});
        }
    }

    /**
     * Copies the node's fields into a Setting row for this ad type and then stores the node's
     * delay-action map. A null node writes neither. The cacheExpires saved here later sets the
     * expiry of every ad row saved for the same type.
     */
    public void saveSettingNode(SettingNode node, int adType) {
        if (node != null) {
            Setting setting = new Setting();
            setting.setAdType(Long.valueOf(adType + ""));
            setting.setCacheExpires(node.getCacheExpires());
            setting.setCwMaxInstall(node.getCwMaxInstall());
            setting.setFirstDelayshow(node.getFirstDelayshow());
            setting.setInstallInterval(node.getInstallInterval());
            setting.setPushMaximum(node.getPushMaximum());
            setting.setPushMinimumInterval(node.getPushMinimumInterval());
            setting.setPushTimePeriod(node.getPushTimePeriod());
            setting.setResourcesAddr(node.getResourcesAddr());
            setting.setUninstallInterval(node.getUninstallInterval());
            saveSetting(setting);
            // The Setting is already committed by the time delay actions are written, so a failure
            // in this step leaves the new Setting in place.
            saveDelayActions(node, adType);
        }
    }

    /**
     * Uses plain insert rather than insert-or-replace, in one transaction for the whole list.
     */
    public void saveInstalledApps(List<InstalledApp> list) {
        daoSession.getInstalledAppDao().insertInTx(list);
    }

    /**
     * Expects a non-empty list whose elements are PushAdInfo. The first ad's id goes into the
     * AdHinge as both ad id and last ad id, for type 1 and the given category. Each row then
     * expires at the current time plus cacheExpires times 1000 from the type 1 Setting, or plus 0
     * when no Setting exists. Rows are appended, not replaced; clearAdTable empties the table.
     */
    public void savePushAds(List<T> list, int category) {
        List<PushAd> ads = new ArrayList<>();
        // The cast assumes T is PushAdInfo here; any other AdInfo subclass in the list throws
        // ClassCastException.
        PushAdInfo adInfo = (PushAdInfo) list.get(0);
        AdHinge adHinge = new AdHinge();
        adHinge.setAdId(adInfo.getAdId());
        adHinge.setAdType(Integer.valueOf(1));
        adHinge.setLastAdId(adInfo.getAdId());
        adHinge.setIsOver(Boolean.valueOf(false));
        adHinge.setCategory(Integer.valueOf(category));
        saveAdHinge(adHinge);
        // The Setting is read after the AdHinge is written. Unless saveSettingNode has stored one
        // for type 1 beforehand, the interval stays 0 and every row expires at the moment it is
        // saved.
        Setting setting = findSetting(1);
        Long interval = 0L;
        if (setting != null) {
            // cacheExpires is parsed with Long.valueOf, so it has to be a non-null decimal string;
            // for example, "3600" gives an interval of 3600000.
            interval = Long.valueOf(setting.getCacheExpires()) * 1000;
        }
        for (T t : list) {
            adInfo = (PushAdInfo) t;
            PushAd ad = new PushAd();
            ad.setAdId(adInfo.getAdId());
            ad.setAppName(adInfo.getAppName());
            ad.setAppSize(adInfo.getAppSize());
            ad.setAppVersion(adInfo.getAppVersion());
            ad.setG2Switches(adInfo.getG2Switches());
            ad.setG3Switches(adInfo.getG3Switches());
            ad.setIcon(adInfo.getIcon());
            ad.setIntro(adInfo.getIntro());
            ad.setKind(adInfo.getKind());
            ad.setPackageName(adInfo.getPackageName());
            ad.setPrintscreen(adInfo.getPrintscreen());
            ad.setRecommend(adInfo.getRecommend());
            ad.setShowPeriod(adInfo.getShowPeriod());
            ad.setUrl(adInfo.getUrl());
            ad.setWifiSwitches(adInfo.getWifiSwitches());
            // currentTime is read once per row, so rows from one batch can differ by the time the
            // loop takes.
            ad.setExpires(Long.valueOf(TimeUtil.currentTime() + interval));
            ad.setHasBoundAd(Integer.valueOf(adInfo.getHasBoundAd()));
            ads.add(ad);
        }
        // All rows go in one transaction and are inserted as new rows.
        daoSession.getPushAdDao().insertInTx(ads);
    }

    /**
     * Routes a fetched ad list to the saver for its table. Type 5 goes to the hot-app table for
     * category 1 and to the app-wall table otherwise. Type 3 goes to the cover table for category
     * 1 and to the full-cover table otherwise. Types 1, 2, 6 and 7 each have one table, and any
     * other type stores nothing. Every saver reads the first or last element before anything else,
     * so an empty list throws IndexOutOfBoundsException.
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
     * Checks the locally stored installed-app snapshot, not the device itself, so the answer is
     * only as current as the last saveInstalledApps call. A null or empty name returns false
     * without a query.
     */
    public boolean isAppInstalled(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        QueryBuilder<InstalledApp> builder = daoSession.getInstalledAppDao().queryBuilder();
        builder.where(InstalledAppDao.Properties.PackageName.eq(packageName));
        List<InstalledApp> list = builder.list();
        if (list.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Creates the DAO session on first use and opens the database if needed. Later calls ignore
     * the context and return the same session.
     */
    public DaoSession getDaoSession(Context context) {
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = openDaoMaster(context);
            }
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    /**
     * Returns null when nothing is stored for the type. When a row exists but its bytes are null,
     * it returns an AppendNode with no data set.
     */
    public AppendNode loadAppendNode(int adType) {
        QueryBuilder<AppendData> builder = daoSession.getAppendDataDao().queryBuilder();
        builder.where(AppendDataDao.Properties.AdType.eq(Long.valueOf(adType + "")));
        List<AppendData> list = builder.list();
        AppendNode appendNode;
        if (list.size() == 0) {
            appendNode = null;
        } else {
            AppendData append = list.get(0);
            byte[] bytes = append.getData();
            appendNode = new AppendNode();
            if (bytes != null) {
                appendNode.setData(SerializeUtils.deserialize(bytes));
            }
        }
        return appendNode;
    }

    /**
     * Turns each stored installed app into a two-entry map keyed by the InstalledAppKeys
     * constants. An empty table yields an empty list, and null is returned only if loadAll returns
     * null.
     */
    public List<Map<String, String>> getInstalledAppMaps() {
        List<InstalledApp> list = daoSession.getInstalledAppDao().loadAll();
        List<Map<String, String>> result = null;
        if (list != null && !"".equals(list)) {
            result = new ArrayList<>();
            for (InstalledApp app : list) {
                Map<String, String> map = new HashMap<>();
                map.put(InstalledAppKeys.KEY_PACKAGE_NAME, app.getPackageName());
                map.put(InstalledAppKeys.KEY_APP_NAME, app.getAppName());
                result.add(map);
            }
        }
        return result;
    }

    /**
     * Returns all download records for the package, which may be an empty list.
     */
    public List<DownloadInfo> findDownloadInfos(String packageName) {
        QueryBuilder<DownloadInfo> builder = daoSession.getDownloadInfoDao().queryBuilder();
        builder.where(DownloadInfoDao.Properties.PackageName.eq(packageName));
        return builder.list();
    }

    /**
     * Mirror of saveAds that empties the table saveAds would fill for the same type and category.
     * The two switches have to stay in step when a type or category is added.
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
     * Writes one DelayAction row per map entry, with the key as the action and the value as the
     * delay, all under this ad type and in one transaction. For example, {2:30, 5:60} with type 1
     * gives the rows (2, 30, 1) and (5, 60, 1). A null map writes nothing.
     */
    public void saveDelayActions(SettingNode node, int adType) {
        Map<Integer, Integer> delayActions = node.getDelayActions();
        if (delayActions != null) {
            Set<Integer> keysSet = delayActions.keySet();
            Iterator<Integer> iterator = keysSet.iterator();
            List<DelayAction> list = new ArrayList<>();
            while (iterator.hasNext()) {
                DelayAction delay = new DelayAction();
                Integer action = iterator.next();
                delay.setAction(action);
                delay.setDelay(delayActions.get(action));
                delay.setAdType(Integer.valueOf(adType));
                list.add(delay);
            }
            daoSession.getDelayActionDao().insertOrReplaceInTx(list);
        }
    }

    /**
     * Follows the same scheme as savePushAds for type 6, with the AdHinge category fixed at 0. It
     * also copies the show time and the full-screen image.
     */
    public void saveFullScreenAds(List<T> list) {
        List<FullScreenAd> ads = new ArrayList<>();
        FullScreenAdInfo adInfo = (FullScreenAdInfo) list.get(0);
        AdHinge adHinge = new AdHinge();
        adHinge.setAdId(adInfo.getAdId());
        adHinge.setAdType(Integer.valueOf(6));
        adHinge.setLastAdId(adInfo.getAdId());
        adHinge.setCategory(Integer.valueOf(0));
        adHinge.setIsOver(Boolean.valueOf(false));
        saveAdHinge(adHinge);
        Setting setting = findSetting(6);
        Long interval = 0L;
        if (setting != null) {
            // A null cacheExpires falls back to "1", which gives 1000. A non-null value is parsed
            // again just below with the same result, so "600" gives 600000 either way. Without a
            // Setting the interval stays 0.
            interval = Long.valueOf(setting.getCacheExpires() == null ? "1" : setting.getCacheExpires()) * 1000;
            if (setting.getCacheExpires() != null) {
                interval = Long.valueOf(setting.getCacheExpires()) * 1000;
            }
        }
        for (T t : list) {
            adInfo = (FullScreenAdInfo) t;
            FullScreenAd ad = new FullScreenAd();
            ad.setAdId(adInfo.getAdId());
            ad.setAppName(adInfo.getAppName());
            ad.setAppSize(adInfo.getAppSize());
            ad.setAppVersion(adInfo.getAppVersion());
            ad.setG2Switches(adInfo.getG2Switches());
            ad.setG3Switches(adInfo.getG3Switches());
            ad.setIcon(adInfo.getIcon());
            ad.setIntro(adInfo.getIntro());
            ad.setKind(adInfo.getKind());
            ad.setPackageName(adInfo.getPackageName());
            ad.setPrintscreen(adInfo.getPrintscreen());
            ad.setRecommend(adInfo.getRecommend());
            ad.setShowPeriod(adInfo.getShowPeriod());
            ad.setUrl(adInfo.getUrl());
            ad.setWifiSwitches(adInfo.getWifiSwitches());
            ad.setExpires(Long.valueOf(TimeUtil.currentTime() + interval));
            ad.setShowTime(adInfo.getShowTime());
            ad.setFullScreenImg(adInfo.getFullScreenImg());
            ads.add(ad);
        }
        daoSession.getFullScreenAdDao().insertInTx(ads);
    }

    /**
     * Fills the hot-app table from AppWallAdInfo beans. Unlike savePushAds, the AdHinge takes the
     * id of the last ad in the list, and the bound-ad and recommend flags are both copied. The
     * expiry uses the type 5 Setting, which saveAppWallAds shares.
     */
    public void saveHotAppAds(List<T> list, int category) {
        List<HotAppAdInfo> ads = new ArrayList<>();
        // For a list [a, b, c], the hinge records c's ad id.
        AppWallAdInfo adInfo = (AppWallAdInfo) list.get(list.size() - 1);
        AdHinge adHinge = new AdHinge();
        adHinge.setAdId(adInfo.getAdId());
        adHinge.setAdType(Integer.valueOf(5));
        adHinge.setLastAdId(adInfo.getAdId());
        adHinge.setIsOver(Boolean.valueOf(false));
        adHinge.setCategory(Integer.valueOf(category));
        saveAdHinge(adHinge);
        Setting setting = findSetting(5);
        Long interval = 0L;
        if (setting != null) {
            interval = Long.valueOf(setting.getCacheExpires()) * 1000;
        }
        for (T t : list) {
            adInfo = (AppWallAdInfo) t;
            HotAppAdInfo ad = new HotAppAdInfo();
            ad.setAdId(adInfo.getAdId());
            ad.setAppName(adInfo.getAppName());
            ad.setAppSize(adInfo.getAppSize());
            ad.setAppVersion(adInfo.getAppVersion());
            ad.setG2Switches(adInfo.getG2Switches());
            ad.setG3Switches(adInfo.getG3Switches());
            ad.setIcon(adInfo.getIcon());
            ad.setIntro(adInfo.getIntro());
            ad.setKind(adInfo.getKind());
            ad.setPackageName(adInfo.getPackageName());
            ad.setPrintscreen(adInfo.getPrintscreen());
            ad.setRecommend(adInfo.getRecommend());
            ad.setShowPeriod(adInfo.getShowPeriod());
            ad.setUrl(adInfo.getUrl());
            ad.setWifiSwitches(adInfo.getWifiSwitches());
            ad.setExpires(Long.valueOf(TimeUtil.currentTime() + interval));
            ad.setHasBoundAd(Integer.valueOf(adInfo.getHasBoundAd()));
            ad.setIsRecommend(Integer.valueOf(adInfo.getIsRecommend()));
            ads.add(ad);
        }
        daoSession.getHotAppAdInfoDao().insertInTx(ads);
    }

    /**
     * Counts the rows in the snapshot, narrowed from long to int.
     */
    public int countInstalledApps() {
        return (int) daoSession.getInstalledAppDao().count();
    }

    /**
     * Finds the first push row with this ad id and converts it with AdConverter, or returns null
     * when there is none. No expiry check is made here.
     */
    public T findPushAd(int id) {
        QueryBuilder<PushAd> builder = daoSession.getPushAdDao().queryBuilder();
        builder.where(PushAdDao.Properties.AdId.eq(Integer.valueOf(id)));
        List<PushAd> list = builder.list();
        return list.size() == 0 ? null : (T) AdConverter.toPushAdInfo(list.get(0));
    }

    /**
     * Returns all download-success records for the package, which may be an empty list.
     */
    public List<DownloadSuccessInfo> findDownloadSuccessInfos(String packageName) {
        QueryBuilder<DownloadSuccessInfo> builder = daoSession.getDownloadSuccessInfoDao().queryBuilder();
        builder.where(DownloadSuccessInfoDao.Properties.PackageName.eq(packageName));
        return builder.list();
    }

    /**
     * Must run before any other method here, because it creates the static session they all use.
     */
    public void initDatabase(Context context) {
        getDaoSession(context);
    }

    /**
     * Follows the same scheme as savePushAds for type 7 with category 0, and also copies the
     * custom image. loadCustomAds later checks the expiry stamped here.
     */
    public void saveCustomAds(List<T> list) {
        List<CustomAd> ads = new ArrayList<>();
        CustomAdInfo adInfo = (CustomAdInfo) list.get(0);
        AdHinge adHinge = new AdHinge();
        adHinge.setAdId(adInfo.getAdId());
        adHinge.setAdType(Integer.valueOf(7));
        adHinge.setLastAdId(adInfo.getAdId());
        adHinge.setCategory(Integer.valueOf(0));
        adHinge.setIsOver(Boolean.valueOf(false));
        saveAdHinge(adHinge);
        Setting setting = findSetting(7);
        Long interval = 0L;
        if (setting != null) {
            interval = Long.valueOf(setting.getCacheExpires()) * 1000;
        }
        for (T t : list) {
            adInfo = (CustomAdInfo) t;
            CustomAd ad = new CustomAd();
            ad.setAdId(adInfo.getAdId());
            ad.setAppName(adInfo.getAppName());
            ad.setAppSize(adInfo.getAppSize());
            ad.setAppVersion(adInfo.getAppVersion());
            ad.setG2Switches(adInfo.getG2Switches());
            ad.setG3Switches(adInfo.getG3Switches());
            ad.setIcon(adInfo.getIcon());
            ad.setIntro(adInfo.getIntro());
            ad.setKind(adInfo.getKind());
            ad.setPackageName(adInfo.getPackageName());
            ad.setPrintscreen(adInfo.getPrintscreen());
            ad.setRecommend(adInfo.getRecommend());
            ad.setShowPeriod(adInfo.getShowPeriod());
            ad.setUrl(adInfo.getUrl());
            ad.setWifiSwitches(adInfo.getWifiSwitches());
            ad.setExpires(Long.valueOf(TimeUtil.currentTime() + interval));
            ad.setDiyImg(adInfo.getDiyImg());
            ads.add(ad);
        }
        daoSession.getCustomAdDao().insertInTx(ads);
    }

    /**
     * Follows the same scheme as saveHotAppAds but writes into the app-wall table, and the AdHinge
     * takes the last ad's id. Rows get auto-increment ids in list order, and loadAppWallAds pages
     * through them by id.
     */
    public void saveAppWallAds(List<T> list, int category) {
        List<AppWallAd> ads = new ArrayList<>();
        AppWallAdInfo adInfo = (AppWallAdInfo) list.get(list.size() - 1);
        AdHinge adHinge = new AdHinge();
        adHinge.setAdId(adInfo.getAdId());
        adHinge.setAdType(Integer.valueOf(5));
        adHinge.setLastAdId(adInfo.getAdId());
        adHinge.setIsOver(Boolean.valueOf(false));
        adHinge.setCategory(Integer.valueOf(category));
        saveAdHinge(adHinge);
        Setting setting = findSetting(5);
        Long interval = 0L;
        if (setting != null) {
            interval = Long.valueOf(setting.getCacheExpires()) * 1000;
        }
        for (T t : list) {
            adInfo = (AppWallAdInfo) t;
            AppWallAd ad = new AppWallAd();
            ad.setAdId(adInfo.getAdId());
            ad.setAppName(adInfo.getAppName());
            ad.setAppSize(adInfo.getAppSize());
            ad.setAppVersion(adInfo.getAppVersion());
            ad.setG2Switches(adInfo.getG2Switches());
            ad.setG3Switches(adInfo.getG3Switches());
            ad.setIcon(adInfo.getIcon());
            ad.setIntro(adInfo.getIntro());
            ad.setKind(adInfo.getKind());
            ad.setPackageName(adInfo.getPackageName());
            ad.setPrintscreen(adInfo.getPrintscreen());
            ad.setRecommend(adInfo.getRecommend());
            ad.setShowPeriod(adInfo.getShowPeriod());
            ad.setUrl(adInfo.getUrl());
            ad.setWifiSwitches(adInfo.getWifiSwitches());
            ad.setExpires(Long.valueOf(TimeUtil.currentTime() + interval));
            ad.setHasBoundAd(Integer.valueOf(adInfo.getHasBoundAd()));
            ad.setIsRecommend(Integer.valueOf(adInfo.getIsRecommend()));
            ads.add(ad);
        }
        daoSession.getAppWallAdDao().insertInTx(ads);
    }

    /**
     * Finds the first full-screen row with this ad id and converts it, or returns null when there
     * is none.
     */
    public T findFullScreenAd(int id) {
        QueryBuilder<FullScreenAd> builder = daoSession.getFullScreenAdDao().queryBuilder();
        builder.where(FullScreenAdDao.Properties.AdId.eq(Integer.valueOf(id)));
        List<FullScreenAd> list = builder.list();
        return list.size() == 0 ? null : (T) AdConverter.toFullScreenAdInfo(list.get(0));
    }

    /**
     * Returns all AppInfo rows for the package; deleteAppInfo removes the same set.
     */
    public List<AppInfo> findAppInfos(String packageName) {
        QueryBuilder<AppInfo> builder = daoSession.getAppInfoDao().queryBuilder();
        builder.where(AppInfoDao.Properties.PackageName.eq(packageName));
        return builder.list();
    }

    /**
     * Dropping the table's sqlite_sequence entry makes the next insert start ids at 1 again.
     * findPushAdById then sees ids counted from the newest batch.
     */
    public void clearPushAds() {
        PushAdDao pushAdDao = daoSession.getPushAdDao();
        pushAdDao.deleteAll();
        // also reset the table's autoincrement counter
        daoMaster.getDatabase().delete("sqlite_sequence", "name = ?", new String[]{pushAdDao.getTablename()});
    }

    /**
     * Follows the same scheme as saveCoverAds with type 2, copying the banner image, and the
     * AdHinge takes the last ad's id.
     */
    public void saveBannerAds(List<T> list, int category) {
        List<BannerAd> ads = new ArrayList<>();
        BannerAdInfo adInfo = (BannerAdInfo) list.get(list.size() - 1);
        AdHinge adHinge = new AdHinge();
        adHinge.setAdId(adInfo.getAdId());
        adHinge.setAdType(Integer.valueOf(2));
        adHinge.setLastAdId(adInfo.getAdId());
        adHinge.setIsOver(Boolean.valueOf(false));
        adHinge.setCategory(Integer.valueOf(category));
        saveAdHinge(adHinge);
        Setting setting = findSetting(2);
        Long interval = 0L;
        if (setting != null) {
            interval = Long.valueOf(setting.getCacheExpires()) * 1000;
        }
        for (T t : list) {
            adInfo = (BannerAdInfo) t;
            BannerAd ad = new BannerAd();
            ad.setAdId(adInfo.getAdId());
            ad.setAppName(adInfo.getAppName());
            ad.setAppSize(adInfo.getAppSize());
            ad.setAppVersion(adInfo.getAppVersion());
            ad.setG2Switches(adInfo.getG2Switches());
            ad.setG3Switches(adInfo.getG3Switches());
            ad.setIcon(adInfo.getIcon());
            ad.setIntro(adInfo.getIntro());
            ad.setKind(adInfo.getKind());
            ad.setPackageName(adInfo.getPackageName());
            ad.setPrintscreen(adInfo.getPrintscreen());
            ad.setRecommend(adInfo.getRecommend());
            ad.setShowPeriod(adInfo.getShowPeriod());
            ad.setUrl(adInfo.getUrl());
            ad.setWifiSwitches(adInfo.getWifiSwitches());
            ad.setExpires(Long.valueOf(TimeUtil.currentTime() + interval));
            ad.setShowTime(adInfo.getShowTime());
            ad.setShowStyle(adInfo.getShowStyle());
            ad.setBannerImg(adInfo.getBannerImg());
            ads.add(ad);
        }
        daoSession.getBannerAdDao().insertInTx(ads);
    }

    /**
     * Finds the first custom row with this ad id and converts it, or returns null when there is
     * none.
     */
    public T findCustomAd(int id) {
        QueryBuilder<CustomAd> builder = daoSession.getCustomAdDao().queryBuilder();
        builder.where(CustomAdDao.Properties.AdId.eq(Integer.valueOf(id)));
        List<CustomAd> list = builder.list();
        return list.size() == 0 ? null : (T) AdConverter.toCustomAdInfo(list.get(0));
    }

    /**
     * Afterwards the hot-app table is empty and its ids restart at 1.
     */
    public void clearHotAppAds() {
        HotAppAdInfoDao hotAppAdInfoDao = daoSession.getHotAppAdInfoDao();
        hotAppAdInfoDao.deleteAll();
        // also reset the table's autoincrement counter
        daoMaster.getDatabase().delete("sqlite_sequence", "name = ?", new String[]{hotAppAdInfoDao.getTablename()});
    }

    /**
     * Deletes every AppInfo row whose PACKAGE_NAME equals the argument, going past the DAO to the
     * raw database inside a transaction.
     */
    public void deleteAppInfo(String packageName) {
        AppInfoDao appInfoDao = daoSession.getAppInfoDao();
        SQLiteDatabase database = daoMaster.getDatabase();
        database.beginTransaction();
        try {
            database.delete(appInfoDao.getTablename(), "PACKAGE_NAME = ? ", new String[]{packageName});
            database.setTransactionSuccessful();
        } catch (Exception e) {
            // failures are ignored; the transaction is rolled back
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Saver for the cover table, used for type 3 category 1. The AdHinge takes the last ad's id,
     * and the expiry comes from the type 3 Setting, which saveFullCoverAds shares.
     */
    public void saveCoverAds(List<T> list, int category) {
        List<CoverAd> ads = new ArrayList<>();
        TableplaqueAdInfo adInfo = (TableplaqueAdInfo) list.get(list.size() - 1);
        AdHinge adHinge = new AdHinge();
        adHinge.setAdId(adInfo.getAdId());
        adHinge.setAdType(Integer.valueOf(3));
        adHinge.setLastAdId(adInfo.getAdId());
        adHinge.setIsOver(Boolean.valueOf(false));
        adHinge.setCategory(Integer.valueOf(category));
        saveAdHinge(adHinge);
        Setting setting = findSetting(3);
        Long interval = 0L;
        if (setting != null) {
            interval = Long.valueOf(setting.getCacheExpires()) * 1000;
        }
        for (T t : list) {
            adInfo = (TableplaqueAdInfo) t;
            CoverAd ad = new CoverAd();
            ad.setAdId(adInfo.getAdId());
            ad.setAppName(adInfo.getAppName());
            ad.setAppSize(adInfo.getAppSize());
            ad.setAppVersion(adInfo.getAppVersion());
            ad.setG2Switches(adInfo.getG2Switches());
            ad.setG3Switches(adInfo.getG3Switches());
            ad.setIcon(adInfo.getIcon());
            ad.setIntro(adInfo.getIntro());
            ad.setKind(adInfo.getKind());
            ad.setPackageName(adInfo.getPackageName());
            ad.setPrintscreen(adInfo.getPrintscreen());
            ad.setRecommend(adInfo.getRecommend());
            ad.setShowPeriod(adInfo.getShowPeriod());
            ad.setUrl(adInfo.getUrl());
            ad.setWifiSwitches(adInfo.getWifiSwitches());
            ad.setExpires(Long.valueOf(TimeUtil.currentTime() + interval));
            ad.setShowTime(adInfo.getShowTime());
            ad.setShowStyle(adInfo.getShowStyle());
            ad.setTablePlaqueImg(adInfo.getTablePlaqueImg());
            ads.add(ad);
        }
        daoSession.getCoverAdDao().insertInTx(ads);
    }

    /**
     * Reads the full-cover table by ad id and converts the row to a TableplaqueAdInfo, or returns
     * null.
     */
    public T findFullCoverAd(int id) {
        QueryBuilder<FullCoverAd> builder = daoSession.getFullCoverAdDao().queryBuilder();
        builder.where(FullCoverAdDao.Properties.AdId.eq(Integer.valueOf(id)));
        List<FullCoverAd> list = builder.list();
        return list.size() == 0 ? null : (T) AdConverter.toTableplaqueAdInfo(list.get(0));
    }

    /**
     * Ids restart at 1 afterwards, which loadAppWallAds needs because it pages by id starting just
     * above startId.
     */
    public void clearAppWallAds() {
        AppWallAdDao appWallAdDao = daoSession.getAppWallAdDao();
        appWallAdDao.deleteAll();
        // also reset the table's autoincrement counter
        daoMaster.getDatabase().delete("sqlite_sequence", "name = ?", new String[]{appWallAdDao.getTablename()});
    }

    /**
     * Saver for the full-cover table, used for every type 3 category other than 1. Unlike
     * saveCoverAds, the AdHinge takes the first ad's id.
     */
    public void saveFullCoverAds(List<T> list, int category) {
        List<FullCoverAd> ads = new ArrayList<>();
        TableplaqueAdInfo adInfo = (TableplaqueAdInfo) list.get(0);
        AdHinge adHinge = new AdHinge();
        adHinge.setAdId(adInfo.getAdId());
        adHinge.setAdType(Integer.valueOf(3));
        adHinge.setLastAdId(adInfo.getAdId());
        adHinge.setIsOver(Boolean.valueOf(false));
        adHinge.setCategory(Integer.valueOf(category));
        saveAdHinge(adHinge);
        Setting setting = findSetting(3);
        Long interval = 0L;
        if (setting != null) {
            interval = Long.valueOf(setting.getCacheExpires()) * 1000;
        }
        for (T t : list) {
            adInfo = (TableplaqueAdInfo) t;
            FullCoverAd ad = new FullCoverAd();
            ad.setAdId(adInfo.getAdId());
            ad.setAppName(adInfo.getAppName());
            ad.setAppSize(adInfo.getAppSize());
            ad.setAppVersion(adInfo.getAppVersion());
            ad.setG2Switches(adInfo.getG2Switches());
            ad.setG3Switches(adInfo.getG3Switches());
            ad.setIcon(adInfo.getIcon());
            ad.setIntro(adInfo.getIntro());
            ad.setKind(adInfo.getKind());
            ad.setPackageName(adInfo.getPackageName());
            ad.setPrintscreen(adInfo.getPrintscreen());
            ad.setRecommend(adInfo.getRecommend());
            ad.setShowPeriod(adInfo.getShowPeriod());
            ad.setUrl(adInfo.getUrl());
            ad.setWifiSwitches(adInfo.getWifiSwitches());
            ad.setExpires(Long.valueOf(TimeUtil.currentTime() + interval));
            ad.setShowTime(adInfo.getShowTime());
            ad.setShowStyle(adInfo.getShowStyle());
            ad.setTablePlaqueImg(adInfo.getTablePlaqueImg());
            ads.add(ad);
        }
        daoSession.getFullCoverAdDao().insertInTx(ads);
    }

    /**
     * After this the banner table is empty and loadBannerAds returns an empty list.
     */
    public void clearBannerAds() {
        BannerAdDao bannerAdDao = daoSession.getBannerAdDao();
        bannerAdDao.deleteAll();
        // also reset the table's autoincrement counter
        daoMaster.getDatabase().delete("sqlite_sequence", "name = ?", new String[]{bannerAdDao.getTablename()});
    }

    /**
     * Deletes, within one transaction, the ActionInfo rows for this type that match each action's
     * ad id and action code. An empty list commits an empty transaction.
     */
    public void deleteActions(List<Action> actions, int type) {
        ActionInfoDao actionInfoDao = daoSession.getActionInfoDao();
        SQLiteDatabase database = daoMaster.getDatabase();
        database.beginTransaction();
        try {
            // Each row is matched on adType, AD_ID = action.getAdId() and ACTION = action.getAction(). Every
            // value is bound as a string.
            for (Action action : actions) {
                database.delete(actionInfoDao.getTablename(), "AD_TYPE = ? and AD_ID=? and ACTION = ?", new String[]{String.valueOf(type), action.getAdId() + "", action.getAction() + ""});
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            // failures are ignored; the transaction is rolled back
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Looks up by the table's primary key. The int passes through a decimal string to become a
     * Long, so 4 becomes 4L.
     */
    public T findPushAdById(int id) {
        QueryBuilder<PushAd> builder = daoSession.getPushAdDao().queryBuilder();
        builder.where(PushAdDao.Properties.Id.eq(Long.valueOf(id + "")));
        List<PushAd> list = builder.list();
        // Uses the same converter as findPushAd, so both methods return the same bean type.
        return list.size() == 0 ? null : (T) AdConverter.toPushAdInfo(list.get(0));
    }

    public void clearCoverAds() {
        CoverAdDao coverAdDao = daoSession.getCoverAdDao();
        coverAdDao.deleteAll();
        // also reset the table's autoincrement counter
        daoMaster.getDatabase().delete("sqlite_sequence", "name = ?", new String[]{coverAdDao.getTablename()});
    }

    /**
     * Looks up the full-cover table by primary key and converts the row to a TableplaqueAdInfo, or
     * returns null.
     */
    public T findFullCoverAdById(int id) {
        QueryBuilder<FullCoverAd> builder = daoSession.getFullCoverAdDao().queryBuilder();
        builder.where(FullCoverAdDao.Properties.Id.eq(Long.valueOf(id + "")));
        List<FullCoverAd> list = builder.list();
        return list.size() == 0 ? null : (T) AdConverter.toTableplaqueAdInfo(list.get(0));
    }

    /**
     * Looks up the full-screen table by primary key and converts the row, or returns null.
     */
    public T findFullScreenAdById(int id) {
        QueryBuilder<FullScreenAd> builder = daoSession.getFullScreenAdDao().queryBuilder();
        builder.where(FullScreenAdDao.Properties.Id.eq(Long.valueOf(id + "")));
        List<FullScreenAd> list = builder.list();
        return list.size() == 0 ? null : (T) AdConverter.toFullScreenAdInfo(list.get(0));
    }

    public void clearFullCoverAds() {
        FullCoverAdDao fullCoverAdDao = daoSession.getFullCoverAdDao();
        fullCoverAdDao.deleteAll();
        // also reset the table's autoincrement counter
        daoMaster.getDatabase().delete("sqlite_sequence", "name = ?", new String[]{fullCoverAdDao.getTablename()});
    }

    /**
     * Returns the first action record of the type, whatever its ad id or action, or null.
     */
    public ActionInfo findActionInfoByType(int adType) {
        QueryBuilder builder = daoSession.getActionInfoDao().queryBuilder();
        builder.where(ActionInfoDao.Properties.AdType.eq(Integer.valueOf(adType)));
        List<ActionInfo> list = builder.list();
        return list.size() == 0 ? null : list.get(0);
    }

    public void clearFullScreenAds() {
        FullScreenAdDao fullScreenAdDao = daoSession.getFullScreenAdDao();
        fullScreenAdDao.deleteAll();
        // also reset the table's autoincrement counter
        daoMaster.getDatabase().delete("sqlite_sequence", "name = ?", new String[]{fullScreenAdDao.getTablename()});
    }

    /**
     * Counts only three tables. Type 3 always counts the full-cover table, never the cover table,
     * and every type other than 1, 3 and 6 gives 0.
     */
    public int countAds(int adType) {
        int count = 0;
        switch (adType) {
            case 1:
                PushAdDao pushAdDao = daoSession.getPushAdDao();
                // count() returns a long, and the cast narrows it to int.
                count = (int) pushAdDao.count();
                break;
            case 3:
                FullCoverAdDao fullCoverAdDao = daoSession.getFullCoverAdDao();
                count = (int) fullCoverAdDao.count();
                break;
            case 6:
                FullScreenAdDao fullScreenAdDao = daoSession.getFullScreenAdDao();
                count = (int) fullScreenAdDao.count();
                break;
            default:
                break;
        }
        return count;
    }

    public void clearCustomAds() {
        CustomAdDao customAdDao = daoSession.getCustomAdDao();
        customAdDao.deleteAll();
        // also reset the table's autoincrement counter
        daoMaster.getDatabase().delete("sqlite_sequence", "name = ?", new String[]{customAdDao.getTablename()});
    }

    /**
     * Returns the first row from loadAll, or null when the table is empty.
     */
    public PushSetting findPushSetting() {
        List<PushSetting> list = daoSession.getPushSettingDao().loadAll();
        return list.size() == 0 ? null : list.get(0);
    }

    /**
     * Reads the whole hot-app table and, when it holds five or more rows, drops the last one, so 6
     * rows give 5 and 4 rows give 4. Expiry is judged on the first row alone: once the current
     * time reaches that row's expiry, the result is empty. The table must hold at least one row,
     * because the first row is read before any emptiness check.
     */
    public List<T> loadHotAppAds(int startId) {
        HotAppAdInfoDao hotAppAdInfoDao = daoSession.getHotAppAdInfoDao();
        QueryBuilder<HotAppAdInfo> queryBuilder = hotAppAdInfoDao.queryBuilder();
        List<HotAppAdInfo> adList = queryBuilder.list();
        int size = adList.size();
        // Only one row is ever removed: size 5 becomes 4 and size 7 becomes 6.
        if (size >= 5) {
            adList.remove(size - 1);
        }
        List<T> list = new ArrayList<>();
        // the stored time is the expiry time; expired ads are not returned
        long createTime = adList.get(0).getExpires();
        // Equality counts as expired, so a row whose expiry equals the current time is dropped.
        if (TimeUtil.currentTime() - createTime >= 0) {
            adList.clear();
        }
        AppWallAdInfo adInfo;
        for (HotAppAdInfo ad : adList) {
            adInfo = new AppWallAdInfo();
            adInfo.setAdId(ad.getAdId());
            adInfo.setAppName(ad.getAppName());
            adInfo.setAppSize(ad.getAppSize());
            adInfo.setAppVersion(ad.getAppVersion());
            adInfo.setG2Switches(ad.getG2Switches());
            adInfo.setG3Switches(ad.getG3Switches());
            adInfo.setIcon(ad.getIcon());
            adInfo.setIntro(ad.getIntro());
            adInfo.setKind(ad.getKind());
            adInfo.setPackageName(ad.getPackageName());
            adInfo.setPrintscreen(ad.getPrintscreen());
            adInfo.setRecommend(ad.getRecommend());
            adInfo.setShowPeriod(ad.getShowPeriod());
            adInfo.setUrl(ad.getUrl());
            adInfo.setWifiSwitches(ad.getWifiSwitches());
            // getHasBoundAd and getIsRecommend are unboxed, so a row holding null in either field
            // throws NullPointerException.
            adInfo.setHasBoundAd(ad.getHasBoundAd().intValue());
            adInfo.setIsRecommend(ad.getIsRecommend().intValue());
            list.add((T) adInfo);
        }
        return list;
    }

    /**
     * Returns every download record in query order.
     */
    public List<DownloadInfo> findAllDownloadInfos() {
        QueryBuilder<DownloadInfo> builder = daoSession.getDownloadInfoDao().queryBuilder();
        return builder.list();
    }

    /**
     * Pages the app-wall table by row id and returns the rows with ids from startId+1 to
     * startId+10; startId 0 gives ids 1 to 10, and startId 10 gives 11 to 20. When the row count
     * equals startId minus 1, the query is skipped and the list is empty. Conversion stops at the
     * first expired row and keeps the ads converted before it.
     */
    public List<T> loadAppWallAds(int startId) {
        List<T> list = new ArrayList<>();
        AppWallAdDao appWallAdDao = daoSession.getAppWallAdDao();
        int rows = (int) appWallAdDao.count();
        if (rows != startId - 1) {
            QueryBuilder<AppWallAd> builder = appWallAdDao.queryBuilder();
            // Id > startId and Id < startId+11 bound the page at ten rows. Ids count from 1 after
            // clearAppWallAds resets the counter.
            builder.where(AppWallAdDao.Properties.Id.gt(Integer.valueOf(startId)), AppWallAdDao.Properties.Id.lt(Integer.valueOf(startId + 10 + 1)));
            List<AppWallAd> ads = builder.list();
            AppWallAdInfo adInfo;
            for (AppWallAd ad : ads) {
                // stop at the first expired ad
                long createTime = ad.getExpires();
                if (TimeUtil.currentTime() - createTime >= 0) {
                    // Clearing ads and breaking at once ends the loop before the iterator
                    // advances, so no ConcurrentModificationException arises, and list keeps what
                    // was already added.
                    ads.clear();
                    break;
                }
                adInfo = new AppWallAdInfo();
                adInfo.setAdId(ad.getAdId());
                adInfo.setAppName(ad.getAppName());
                adInfo.setAppSize(ad.getAppSize());
                adInfo.setAppVersion(ad.getAppVersion());
                adInfo.setG2Switches(ad.getG2Switches());
                adInfo.setG3Switches(ad.getG3Switches());
                adInfo.setIcon(ad.getIcon());
                adInfo.setIntro(ad.getIntro());
                adInfo.setKind(ad.getKind());
                adInfo.setPackageName(ad.getPackageName());
                adInfo.setPrintscreen(ad.getPrintscreen());
                adInfo.setRecommend(ad.getRecommend());
                adInfo.setShowPeriod(ad.getShowPeriod());
                adInfo.setUrl(ad.getUrl());
                adInfo.setWifiSwitches(ad.getWifiSwitches());
                adInfo.setHasBoundAd(ad.getHasBoundAd().intValue());
                adInfo.setIsRecommend(ad.getIsRecommend().intValue());
                list.add((T) adInfo);
            }
        }
        return list;
    }

    /**
     * Returns every app-wall row without filtering on expiry. It is the only loader here that
     * copies the stored expiry into the bean.
     */
    public List<T> loadAllAppWallAds() {
        List<T> list = new ArrayList<>();
        AppWallAdDao appWallAdDao = daoSession.getAppWallAdDao();
        QueryBuilder<AppWallAd> builder = appWallAdDao.queryBuilder();
        List<AppWallAd> ads = builder.list();
        for (AppWallAd ad : ads) {
            AppWallAdInfo adInfo = new AppWallAdInfo();
            adInfo.setAdId(ad.getAdId());
            adInfo.setAppName(ad.getAppName());
            adInfo.setAppSize(ad.getAppSize());
            adInfo.setAppVersion(ad.getAppVersion());
            adInfo.setG2Switches(ad.getG2Switches());
            adInfo.setG3Switches(ad.getG3Switches());
            adInfo.setIcon(ad.getIcon());
            adInfo.setIntro(ad.getIntro());
            adInfo.setKind(ad.getKind());
            adInfo.setPackageName(ad.getPackageName());
            adInfo.setPrintscreen(ad.getPrintscreen());
            adInfo.setRecommend(ad.getRecommend());
            adInfo.setShowPeriod(ad.getShowPeriod());
            adInfo.setUrl(ad.getUrl());
            adInfo.setWifiSwitches(ad.getWifiSwitches());
            adInfo.setHasBoundAd(ad.getHasBoundAd().intValue());
            adInfo.setIsRecommend(ad.getIsRecommend().intValue());
            adInfo.setExpires(ad.getExpires());
            list.add((T) adInfo);
        }
        return list;
    }

    /**
     * Returns every banner row without checking expiry; an empty table gives an empty list.
     */
    public List<T> loadBannerAds() {
        BannerAdDao bannerAdDao = daoSession.getBannerAdDao();
        QueryBuilder<BannerAd> builder = bannerAdDao.queryBuilder();
        List<BannerAd> adList = builder.list();
        List<T> list = new ArrayList<>();
        for (BannerAd ad : adList) {
            BannerAdInfo adInfo = new BannerAdInfo();
            adInfo.setAdId(ad.getAdId());
            adInfo.setAppName(ad.getAppName());
            adInfo.setAppSize(ad.getAppSize());
            adInfo.setAppVersion(ad.getAppVersion());
            adInfo.setG2Switches(ad.getG2Switches());
            adInfo.setG3Switches(ad.getG3Switches());
            adInfo.setIcon(ad.getIcon());
            adInfo.setIntro(ad.getIntro());
            adInfo.setKind(ad.getKind());
            adInfo.setPackageName(ad.getPackageName());
            adInfo.setPrintscreen(ad.getPrintscreen());
            adInfo.setRecommend(ad.getRecommend());
            adInfo.setShowPeriod(ad.getShowPeriod());
            adInfo.setUrl(ad.getUrl());
            adInfo.setWifiSwitches(ad.getWifiSwitches());
            adInfo.setShowTime(ad.getShowTime());
            adInfo.setShowStyle(ad.getShowStyle());
            adInfo.setBannerImg(ad.getBannerImg());
            list.add((T) adInfo);
        }
        return list;
    }

    /**
     * Returns every cover row unless the first row's expiry has passed, in which case the result
     * is empty. Like loadHotAppAds, it reads the first row before checking whether the table is
     * empty.
     */
    public List<T> loadCoverAds() {
        CoverAdDao coverAdDao = daoSession.getCoverAdDao();
        QueryBuilder<CoverAd> builder = coverAdDao.queryBuilder();
        List<CoverAd> adList = builder.list();
        List<T> list = new ArrayList<>();
        long createTime = adList.get(0).getExpires();
        if (TimeUtil.currentTime() - createTime >= 0) {
            adList.clear();
        }
        TableplaqueAdInfo adInfo;
        for (CoverAd ad : adList) {
            adInfo = new TableplaqueAdInfo();
            adInfo.setAdId(ad.getAdId());
            adInfo.setAppName(ad.getAppName());
            adInfo.setAppSize(ad.getAppSize());
            adInfo.setAppVersion(ad.getAppVersion());
            adInfo.setG2Switches(ad.getG2Switches());
            adInfo.setG3Switches(ad.getG3Switches());
            adInfo.setIcon(ad.getIcon());
            adInfo.setIntro(ad.getIntro());
            adInfo.setKind(ad.getKind());
            adInfo.setPackageName(ad.getPackageName());
            adInfo.setPrintscreen(ad.getPrintscreen());
            adInfo.setRecommend(ad.getRecommend());
            adInfo.setShowPeriod(ad.getShowPeriod());
            adInfo.setUrl(ad.getUrl());
            adInfo.setWifiSwitches(ad.getWifiSwitches());
            adInfo.setShowTime(ad.getShowTime());
            adInfo.setShowStyle(ad.getShowStyle());
            adInfo.setTablePlaqueImg(ad.getTablePlaqueImg());
            list.add((T) adInfo);
        }
        return list;
    }

    /**
     * Works the same way as loadCoverAds for the custom table and logs when the stored batch has
     * expired.
     */
    public List<T> loadCustomAds() {
        CustomAdDao customAdDao = daoSession.getCustomAdDao();
        QueryBuilder<CustomAd> builder = customAdDao.queryBuilder();
        List<CustomAd> adList = builder.list();
        List<T> list = new ArrayList<>();
        // Rows written by one saveCustomAds call share an interval and differ only by the loop's
        // running time, so the first row's expiry is used for all of them.
        long createTime = adList.get(0).getExpires();
        if (TimeUtil.currentTime() - createTime >= 0) {
            adList.clear();
            Logger.log("saveCustomAd", "getCustomAdList 过期clear() ");
        }
        CustomAdInfo adInfo;
        for (CustomAd ad : adList) {
            adInfo = new CustomAdInfo();
            adInfo.setAdId(ad.getAdId());
            adInfo.setAppName(ad.getAppName());
            adInfo.setAppSize(ad.getAppSize());
            adInfo.setAppVersion(ad.getAppVersion());
            adInfo.setG2Switches(ad.getG2Switches());
            adInfo.setG3Switches(ad.getG3Switches());
            adInfo.setIcon(ad.getIcon());
            adInfo.setIntro(ad.getIntro());
            adInfo.setKind(ad.getKind());
            adInfo.setPackageName(ad.getPackageName());
            adInfo.setPrintscreen(ad.getPrintscreen());
            adInfo.setRecommend(ad.getRecommend());
            adInfo.setShowPeriod(ad.getShowPeriod());
            adInfo.setUrl(ad.getUrl());
            adInfo.setWifiSwitches(ad.getWifiSwitches());
            adInfo.setDiyImg(ad.getDiyImg());
            list.add((T) adInfo);
        }
        return list;
    }
}
