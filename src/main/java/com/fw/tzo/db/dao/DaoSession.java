/*
 * Builds one greenDAO session over a single SQLiteDatabase that owns one DAO per entity table,
 * twenty-one in all. The constructor takes a shared map of DaoConfig templates keyed by DAO class.
 * For each table it clones the template, gives the clone its own identity scope of the requested
 * type, builds the DAO from that clone and this session, then registers the DAO under its entity
 * class. The base session's generic entity operations use that registration to find the DAO. The
 * getters return DAO instances created once, which last as long as the session.
 */
package com.fw.tzo.db.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the config templates. Each one carries the identity scope made for
     * this session, so entities cached by one session are not shared with another session built
     * from the same map.
     */
    private final DaoConfig appendDataDaoConfig;
    private final DaoConfig delayActionDaoConfig;
    private final DaoConfig settingDaoConfig;
    private final DaoConfig installedAppDaoConfig;
    private final DaoConfig deviceInfoDaoConfig;
    private final DaoConfig actionInfoDaoConfig;
    private final DaoConfig adHingeDaoConfig;
    private final DaoConfig pushAdDaoConfig;
    private final DaoConfig bannerAdDaoConfig;
    private final DaoConfig coverAdDaoConfig;
    private final DaoConfig fullCoverAdDaoConfig;
    private final DaoConfig creditsWallAdDaoConfig;
    private final DaoConfig pushSettingDaoConfig;
    private final DaoConfig downloadInfoDaoConfig;
    private final DaoConfig hotAppAdInfoDaoConfig;
    private final DaoConfig appWallAdDaoConfig;
    private final DaoConfig fullScreenAdDaoConfig;
    private final DaoConfig downloadFragmentInfoDaoConfig;
    private final DaoConfig downloadSuccessInfoDaoConfig;
    private final DaoConfig customAdDaoConfig;
    private final DaoConfig appInfoDaoConfig;

    /**
     * Each DAO is built once in the constructor and kept for the session's lifetime. All of them
     * share this session and, through it, the same database.
     */
    private final AppendDataDao appendDataDao;
    private final DelayActionDao delayActionDao;
    private final SettingDao settingDao;
    private final InstalledAppDao installedAppDao;
    private final DeviceInfoDao deviceInfoDao;
    private final ActionInfoDao actionInfoDao;
    private final AdHingeDao adHingeDao;
    private final PushAdDao pushAdDao;
    private final BannerAdDao bannerAdDao;
    private final CoverAdDao coverAdDao;
    private final FullCoverAdDao fullCoverAdDao;
    private final CreditsWallAdDao creditsWallAdDao;
    private final PushSettingDao pushSettingDao;
    private final DownloadInfoDao downloadInfoDao;
    private final HotAppAdInfoDao hotAppAdInfoDao;
    private final AppWallAdDao appWallAdDao;
    private final FullScreenAdDao fullScreenAdDao;
    private final DownloadFragmentInfoDao downloadFragmentInfoDao;
    private final DownloadSuccessInfoDao downloadSuccessInfoDao;
    private final CustomAdDao customAdDao;
    private final AppInfoDao appInfoDao;

    /**
     * Precondition: daoConfigMap must hold an entry for every one of the twenty-one DAO classes
     * used below. A missing key makes get return null, and the following clone call throws
     * NullPointerException, so the session is never half built.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Hands the database to the base session before any DAO is created, because each DAO is
        // constructed with this session.
        super(db);

        // Cloning leaves the shared template untouched. Another session can therefore be built
        // from the same map, possibly with a different IdentityScopeType, without this session's
        // scope leaking into it.
        appendDataDaoConfig = daoConfigMap.get(AppendDataDao.class).clone();
        // Must run before the matching DAO is constructed, because the DAO takes the config's
        // identity scope when it is built. With IdentityScopeType.None no cache is created and
        // each load makes a fresh object.
        appendDataDaoConfig.initIdentityScope(type);

        delayActionDaoConfig = daoConfigMap.get(DelayActionDao.class).clone();
        delayActionDaoConfig.initIdentityScope(type);

        settingDaoConfig = daoConfigMap.get(SettingDao.class).clone();
        settingDaoConfig.initIdentityScope(type);

        installedAppDaoConfig = daoConfigMap.get(InstalledAppDao.class).clone();
        installedAppDaoConfig.initIdentityScope(type);

        deviceInfoDaoConfig = daoConfigMap.get(DeviceInfoDao.class).clone();
        deviceInfoDaoConfig.initIdentityScope(type);

        actionInfoDaoConfig = daoConfigMap.get(ActionInfoDao.class).clone();
        actionInfoDaoConfig.initIdentityScope(type);

        adHingeDaoConfig = daoConfigMap.get(AdHingeDao.class).clone();
        adHingeDaoConfig.initIdentityScope(type);

        pushAdDaoConfig = daoConfigMap.get(PushAdDao.class).clone();
        pushAdDaoConfig.initIdentityScope(type);

        bannerAdDaoConfig = daoConfigMap.get(BannerAdDao.class).clone();
        bannerAdDaoConfig.initIdentityScope(type);

        coverAdDaoConfig = daoConfigMap.get(CoverAdDao.class).clone();
        coverAdDaoConfig.initIdentityScope(type);

        fullCoverAdDaoConfig = daoConfigMap.get(FullCoverAdDao.class).clone();
        fullCoverAdDaoConfig.initIdentityScope(type);

        creditsWallAdDaoConfig = daoConfigMap.get(CreditsWallAdDao.class).clone();
        creditsWallAdDaoConfig.initIdentityScope(type);

        pushSettingDaoConfig = daoConfigMap.get(PushSettingDao.class).clone();
        pushSettingDaoConfig.initIdentityScope(type);

        downloadInfoDaoConfig = daoConfigMap.get(DownloadInfoDao.class).clone();
        downloadInfoDaoConfig.initIdentityScope(type);

        hotAppAdInfoDaoConfig = daoConfigMap.get(HotAppAdInfoDao.class).clone();
        hotAppAdInfoDaoConfig.initIdentityScope(type);

        appWallAdDaoConfig = daoConfigMap.get(AppWallAdDao.class).clone();
        appWallAdDaoConfig.initIdentityScope(type);

        fullScreenAdDaoConfig = daoConfigMap.get(FullScreenAdDao.class).clone();
        fullScreenAdDaoConfig.initIdentityScope(type);

        downloadFragmentInfoDaoConfig = daoConfigMap.get(DownloadFragmentInfoDao.class).clone();
        downloadFragmentInfoDaoConfig.initIdentityScope(type);

        downloadSuccessInfoDaoConfig = daoConfigMap.get(DownloadSuccessInfoDao.class).clone();
        downloadSuccessInfoDaoConfig.initIdentityScope(type);

        customAdDaoConfig = daoConfigMap.get(CustomAdDao.class).clone();
        customAdDaoConfig.initIdentityScope(type);

        appInfoDaoConfig = daoConfigMap.get(AppInfoDao.class).clone();
        appInfoDaoConfig.initIdentityScope(type);

        // Built only after every config has its identity scope; each DAO gets its own cloned
        // config plus this session.
        appendDataDao = new AppendDataDao(appendDataDaoConfig, this);
        delayActionDao = new DelayActionDao(delayActionDaoConfig, this);
        settingDao = new SettingDao(settingDaoConfig, this);
        installedAppDao = new InstalledAppDao(installedAppDaoConfig, this);
        deviceInfoDao = new DeviceInfoDao(deviceInfoDaoConfig, this);
        actionInfoDao = new ActionInfoDao(actionInfoDaoConfig, this);
        adHingeDao = new AdHingeDao(adHingeDaoConfig, this);
        pushAdDao = new PushAdDao(pushAdDaoConfig, this);
        bannerAdDao = new BannerAdDao(bannerAdDaoConfig, this);
        coverAdDao = new CoverAdDao(coverAdDaoConfig, this);
        fullCoverAdDao = new FullCoverAdDao(fullCoverAdDaoConfig, this);
        creditsWallAdDao = new CreditsWallAdDao(creditsWallAdDaoConfig, this);
        pushSettingDao = new PushSettingDao(pushSettingDaoConfig, this);
        downloadInfoDao = new DownloadInfoDao(downloadInfoDaoConfig, this);
        hotAppAdInfoDao = new HotAppAdInfoDao(hotAppAdInfoDaoConfig, this);
        appWallAdDao = new AppWallAdDao(appWallAdDaoConfig, this);
        fullScreenAdDao = new FullScreenAdDao(fullScreenAdDaoConfig, this);
        downloadFragmentInfoDao = new DownloadFragmentInfoDao(downloadFragmentInfoDaoConfig, this);
        downloadSuccessInfoDao = new DownloadSuccessInfoDao(downloadSuccessInfoDaoConfig, this);
        customAdDao = new CustomAdDao(customAdDaoConfig, this);
        appInfoDao = new AppInfoDao(appInfoDaoConfig, this);

        // registerDao maps each entity class to its DAO. This lets base-session calls that take an
        // entity or an entity class, such as insert(entity), pick the right DAO from the object's
        // runtime class. The mapping is by exact class, so each entity type needs its own line
        // here.
        registerDao(AppendData.class, appendDataDao);
        registerDao(DelayAction.class, delayActionDao);
        registerDao(Setting.class, settingDao);
        registerDao(InstalledApp.class, installedAppDao);
        registerDao(DeviceInfo.class, deviceInfoDao);
        registerDao(ActionInfo.class, actionInfoDao);
        registerDao(AdHinge.class, adHingeDao);
        registerDao(PushAd.class, pushAdDao);
        registerDao(BannerAd.class, bannerAdDao);
        registerDao(CoverAd.class, coverAdDao);
        registerDao(FullCoverAd.class, fullCoverAdDao);
        registerDao(CreditsWallAd.class, creditsWallAdDao);
        registerDao(PushSetting.class, pushSettingDao);
        registerDao(DownloadInfo.class, downloadInfoDao);
        registerDao(HotAppAdInfo.class, hotAppAdInfoDao);
        registerDao(AppWallAd.class, appWallAdDao);
        registerDao(FullScreenAd.class, fullScreenAdDao);
        registerDao(DownloadFragmentInfo.class, downloadFragmentInfoDao);
        registerDao(DownloadSuccessInfo.class, downloadSuccessInfoDao);
        registerDao(CustomAd.class, customAdDao);
        registerDao(AppInfo.class, appInfoDao);
    }

    /**
     * Getters return the instance created in the constructor on every call. There is no lazy
     * creation, and no new DAO is made per call.
     */
    public AppendDataDao getAppendDataDao() {
        return appendDataDao;
    }

    public DelayActionDao getDelayActionDao() {
        return delayActionDao;
    }

    public SettingDao getSettingDao() {
        return settingDao;
    }

    public InstalledAppDao getInstalledAppDao() {
        return installedAppDao;
    }

    public DeviceInfoDao getDeviceInfoDao() {
        return deviceInfoDao;
    }

    public ActionInfoDao getActionInfoDao() {
        return actionInfoDao;
    }

    public AdHingeDao getAdHingeDao() {
        return adHingeDao;
    }

    public PushAdDao getPushAdDao() {
        return pushAdDao;
    }

    public BannerAdDao getBannerAdDao() {
        return bannerAdDao;
    }

    public CoverAdDao getCoverAdDao() {
        return coverAdDao;
    }

    public FullCoverAdDao getFullCoverAdDao() {
        return fullCoverAdDao;
    }

    public PushSettingDao getPushSettingDao() {
        return pushSettingDao;
    }

    public DownloadInfoDao getDownloadInfoDao() {
        return downloadInfoDao;
    }

    public HotAppAdInfoDao getHotAppAdInfoDao() {
        return hotAppAdInfoDao;
    }

    public AppWallAdDao getAppWallAdDao() {
        return appWallAdDao;
    }

    public FullScreenAdDao getFullScreenAdDao() {
        return fullScreenAdDao;
    }

    public DownloadSuccessInfoDao getDownloadSuccessInfoDao() {
        return downloadSuccessInfoDao;
    }

    public CustomAdDao getCustomAdDao() {
        return customAdDao;
    }

    public AppInfoDao getAppInfoDao() {
        return appInfoDao;
    }
}
