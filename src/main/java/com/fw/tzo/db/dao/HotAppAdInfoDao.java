package com.fw.tzo.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table HOT_APP_AD_INFO.
 */
public class HotAppAdInfoDao extends AbstractDao<HotAppAdInfo, Long> {

    /**
     * Must stay equal to the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "HOT_APP_AD_INFO";

    /**
     * Properties of entity HotAppAdInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each position is shared by the column order in createTable and the cursor offset in
         * readEntity. The bind index in bindValues is one higher because SQLite counts parameters
         * from 1. For example, IsRecommend sits at position 18, is read from offset + 18 and is
         * bound at index 19. Positions 17 and 18 differ from FullScreenAdDao, so the two tables
         * cannot share mapping code past position 16.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "ID");
        public static final Property Expires = new Property(1, Long.class, "expires", false, "EXPIRES");
        public static final Property AdId = new Property(2, Integer.class, "adId", false, "AD_ID");
        public static final Property Kind = new Property(3, Integer.class, "kind", false, "KIND");
        public static final Property Url = new Property(4, String.class, "url", false, "URL");
        public static final Property Recommend = new Property(5, String.class, "recommend", false, "RECOMMEND");
        public static final Property PackageName = new Property(6, String.class, "packageName", false, "PACKAGE_NAME");
        public static final Property AppName = new Property(7, String.class, "appName", false, "APP_NAME");
        public static final Property Intro = new Property(8, String.class, "intro", false, "INTRO");
        public static final Property AppSize = new Property(9, String.class, "appSize", false, "APP_SIZE");
        public static final Property AppVersion = new Property(10, String.class, "appVersion", false, "APP_VERSION");
        public static final Property Icon = new Property(11, String.class, "icon", false, "ICON");
        public static final Property Printscreen = new Property(12, String.class, "printscreen", false, "PRINTSCREEN");
        public static final Property G2Switches = new Property(13, String.class, "g2Switches", false, "G2_SWITCHES");
        public static final Property G3Switches = new Property(14, String.class, "g3Switches", false, "G3_SWITCHES");
        public static final Property WifiSwitches = new Property(15, String.class, "wifiSwitches", false, "WIFI_SWITCHES");
        public static final Property ShowPeriod = new Property(16, String.class, "showPeriod", false, "SHOW_PERIOD");
        public static final Property HasBoundAd = new Property(17, Integer.class, "hasBoundAd", false, "HAS_BOUND_AD");
        public static final Property IsRecommend = new Property(18, Integer.class, "isRecommend", false, "IS_RECOMMEND");
    }

    public HotAppAdInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // An empty prefix makes CREATE TABLE fail when the table already exists. The prefix skips
        // creation but does not alter an older table's columns.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Ids come from AUTOINCREMENT and are never reused after deletion. Every column other than
        // ID accepts NULL, as the null checks in bindValues expect.
        db.execSQL("CREATE TABLE " + constraint + "'HOT_APP_AD_INFO' (" +
                "'ID' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'EXPIRES' INTEGER," + // 1: expires
                "'AD_ID' INTEGER," + // 2: adId
                "'KIND' INTEGER," + // 3: kind
                "'URL' TEXT," + // 4: url
                "'RECOMMEND' TEXT," + // 5: recommend
                "'PACKAGE_NAME' TEXT," + // 6: packageName
                "'APP_NAME' TEXT," + // 7: appName
                "'INTRO' TEXT," + // 8: intro
                "'APP_SIZE' TEXT," + // 9: appSize
                "'APP_VERSION' TEXT," + // 10: appVersion
                "'ICON' TEXT," + // 11: icon
                "'PRINTSCREEN' TEXT," + // 12: printscreen
                "'G2_SWITCHES' TEXT," + // 13: g2Switches
                "'G3_SWITCHES' TEXT," + // 14: g3Switches
                "'WIFI_SWITCHES' TEXT," + // 15: wifiSwitches
                "'SHOW_PERIOD' TEXT," + // 16: showPeriod
                "'HAS_BOUND_AD' INTEGER," + // 17: hasBoundAd
                "'IS_RECOMMEND' INTEGER);"); // 18: isRecommend
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // All rows are lost on drop. Without IF EXISTS, dropping a table that is not there raises
        // an SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'HOT_APP_AD_INFO'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, HotAppAdInfo entity) {
        // The same statement is bound for many entities. Without clearing, a null field would
        // silently reuse the value bound for the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        // Leaving ID unbound inserts NULL, which lets SQLite pick the rowid. updateKeyAfterInsert
        // then writes that rowid back to the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long expires = entity.getExpires();
        if (expires != null) {
            stmt.bindLong(2, expires);
        }

        Integer adId = entity.getAdId();
        if (adId != null) {
            stmt.bindLong(3, adId);
        }

        Integer kind = entity.getKind();
        if (kind != null) {
            stmt.bindLong(4, kind);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(5, url);
        }

        String recommend = entity.getRecommend();
        if (recommend != null) {
            stmt.bindString(6, recommend);
        }

        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(7, packageName);
        }

        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(8, appName);
        }

        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(9, intro);
        }

        String appSize = entity.getAppSize();
        if (appSize != null) {
            stmt.bindString(10, appSize);
        }

        String appVersion = entity.getAppVersion();
        if (appVersion != null) {
            stmt.bindString(11, appVersion);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(12, icon);
        }

        String printscreen = entity.getPrintscreen();
        if (printscreen != null) {
            stmt.bindString(13, printscreen);
        }

        String g2Switches = entity.getG2Switches();
        if (g2Switches != null) {
            stmt.bindString(14, g2Switches);
        }

        String g3Switches = entity.getG3Switches();
        if (g3Switches != null) {
            stmt.bindString(15, g3Switches);
        }

        String wifiSwitches = entity.getWifiSwitches();
        if (wifiSwitches != null) {
            stmt.bindString(16, wifiSwitches);
        }

        String showPeriod = entity.getShowPeriod();
        if (showPeriod != null) {
            stmt.bindString(17, showPeriod);
        }

        Integer hasBoundAd = entity.getHasBoundAd();
        if (hasBoundAd != null) {
            // hasBoundAd and isRecommend are stored as plain integers. Any value an Integer can
            // hold fits in the long parameter.
            stmt.bindLong(18, hasBoundAd);
        }

        Integer isRecommend = entity.getIsRecommend();
        if (isRecommend != null) {
            stmt.bindLong(19, isRecommend);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the first of this entity's columns is read. offset moves past any columns that
        // precede them in the row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HotAppAdInfo readEntity(Cursor cursor, int offset) {
        // Argument order must match both the HotAppAdInfo constructor and the column positions. A
        // mismatch between same-typed fields compiles but swaps their contents.
        HotAppAdInfo entity = new HotAppAdInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // expires
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // adId
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // kind
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // url
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // recommend
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // packageName
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // appName
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // intro
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // appSize
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // appVersion
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // icon
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // printscreen
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // g2Switches
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // g3Switches
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // wifiSwitches
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // showPeriod
                cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // hasBoundAd
                cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18) // isRecommend
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HotAppAdInfo entity, int offset) {
        // Overwrites every field of the given instance, including setting fields to null where the
        // column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setExpires(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setAdId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setKind(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRecommend(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPackageName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAppName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIntro(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAppSize(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAppVersion(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIcon(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPrintscreen(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setG2Switches(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setG3Switches(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setWifiSwitches(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setShowPeriod(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setHasBoundAd(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setIsRecommend(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
    }

    @Override
    protected Long updateKeyAfterInsert(HotAppAdInfo entity, long rowId) {
        // After insert the entity carries the key SQLite used, so it can be updated or deleted by
        // key later.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HotAppAdInfo entity) {
        // Returns null for a null entity and for an entity not yet inserted with a null id.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true allows the base class to modify entities, such as setting the key after
        // insert.
        return true;
    }

}
