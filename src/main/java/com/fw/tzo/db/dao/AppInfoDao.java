/*
 * Maps AppInfo objects to the APP_INFO SQLite table for greenDAO's AbstractDao. createTable and
 * dropTable manage the schema, bindValues writes the thirteen fields into a statement, and the two
 * readEntity overloads read them back from a cursor row. All of them must agree on the column
 * order fixed by the Properties ordinals: the bind index is the ordinal plus one, and the cursor
 * index is the offset plus the ordinal. There is no primary key, so the key methods return null
 * and a unique index on package name keeps rows apart.
 */
package com.fw.tzo.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class AppInfoDao extends AbstractDao<AppInfo, Void> {

    public static final String TABLENAME = "APP_INFO";

    /**
     * Ordinals 0 to 12 give the column order shared by createTable, bindValues and both readEntity
     * methods; inserting a property in the middle shifts every later ordinal, bind index and
     * cursor index.
     */
    public static class Properties {

        public static final Property InstallTime = new Property(0, Long.class, "installTime", false, "INSTALL_TIME");
        public static final Property AdId = new Property(1, Integer.class, "adId", false, "AD_ID");
        public static final Property AppSize = new Property(2, String.class, "appSize", false, "APP_SIZE");
        public static final Property AppName = new Property(3, String.class, "appName", false, "APP_NAME");
        public static final Property G2Switches = new Property(4, String.class, "g2Switches", false, "G2_SWITCHES");
        public static final Property G3Switches = new Property(5, String.class, "g3Switches", false, "G3_SWITCHES");
        public static final Property WifiSwitches = new Property(6, String.class, "wifiSwitches", false, "WIFI_SWITCHES");
        public static final Property AdType = new Property(7, Integer.class, "adType", false, "AD_TYPE");
        public static final Property Icon = new Property(8, String.class, "icon", false, "ICON");
        public static final Property Recommend = new Property(9, String.class, "recommend", false, "RECOMMEND");
        public static final Property Url = new Property(10, String.class, "url", false, "URL");
        public static final Property DownloadType = new Property(11, Integer.class, "downloadType", false, "DOWNLOAD_TYPE");
        public static final Property PackageName = new Property(12, String.class, "packageName", false, "PACKAGE_NAME");
    }

    public AppInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Used for both the table and its index, so a true flag makes a repeat call on an existing
        // schema harmless, while false fails on the table statement if APP_INFO already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'APP_INFO' (" +
                "'INSTALL_TIME' INTEGER," + // 0: installTime
                "'AD_ID' INTEGER," + // 1: adId
                "'APP_SIZE' TEXT," + // 2: appSize
                "'APP_NAME' TEXT," + // 3: appName
                "'G2_SWITCHES' TEXT," + // 4: g2Switches
                "'G3_SWITCHES' TEXT," + // 5: g3Switches
                "'WIFI_SWITCHES' TEXT," + // 6: wifiSwitches
                "'AD_TYPE' INTEGER," + // 7: adType
                "'ICON' TEXT," + // 8: icon
                "'RECOMMEND' TEXT," + // 9: recommend
                "'URL' TEXT," + // 10: url
                "'DOWNLOAD_TYPE' INTEGER," + // 11: downloadType
                "'PACKAGE_NAME' TEXT);"); // 12: packageName

        // SQLite rejects a second row with the same PACKAGE_NAME; NULLs count as distinct in a
        // unique index, so any number of rows may leave it null.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_APP_INFO_PACKAGE_NAME ON " + "APP_INFO (PACKAGE_NAME);");

    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'APP_INFO'";
        // In SQLite, dropping the table also drops IDX_APP_INFO_PACKAGE_NAME, so no separate index
        // statement is needed.
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, AppInfo entity) {
        // Null fields are skipped below, so clearing all bindings first makes them NULL instead of
        // carrying over values bound on an earlier use of this statement.
        stmt.clearBindings();

        Long installTime = entity.getInstallTime();
        if (installTime != null) {
            // bindLong takes a long, so installTime binds directly, while the Integer fields below
            // are widened to long.
            stmt.bindLong(1, installTime);
        }

        Integer adId = entity.getAdId();
        if (adId != null) {
            stmt.bindLong(2, adId);
        }

        String appSize = entity.getAppSize();
        if (appSize != null) {
            stmt.bindString(3, appSize);
        }

        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(4, appName);
        }

        String g2Switches = entity.getG2Switches();
        if (g2Switches != null) {
            stmt.bindString(5, g2Switches);
        }

        String g3Switches = entity.getG3Switches();
        if (g3Switches != null) {
            stmt.bindString(6, g3Switches);
        }

        String wifiSwitches = entity.getWifiSwitches();
        if (wifiSwitches != null) {
            stmt.bindString(7, wifiSwitches);
        }

        Integer adType = entity.getAdType();
        if (adType != null) {
            stmt.bindLong(8, adType);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(9, icon);
        }

        String recommend = entity.getRecommend();
        if (recommend != null) {
            stmt.bindString(10, recommend);
        }

        String url = entity.getUrl();
        if (url != null) {
            // Example of the index rule: url has ordinal 10, so it binds at position 11;
            // packageName, ordinal 12, binds at 13, the last parameter.
            stmt.bindString(11, url);
        }

        Integer downloadType = entity.getDownloadType();
        if (downloadType != null) {
            stmt.bindLong(12, downloadType);
        }

        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(13, packageName);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public AppInfo readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull first because getInt and getLong return primitives
        // that cannot carry NULL; with offset 0, installTime is column 0 and packageName is column
        // 12.
        AppInfo entity = new AppInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // installTime
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // adId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // appSize
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // appName
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // g2Switches
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // g3Switches
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // wifiSwitches
                cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // adType
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // icon
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // recommend
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // url
                cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // downloadType
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // packageName
        );
        return entity;
    }

    /**
     * Overwrites all thirteen fields of an existing entity from the row at offset, so a field that
     * is NULL in the row becomes null even if the entity held a value before.
     */
    @Override
    public void readEntity(Cursor cursor, AppInfo entity, int offset) {
        entity.setInstallTime(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAdId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setAppSize(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAppName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setG2Switches(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setG3Switches(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setWifiSwitches(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAdType(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setIcon(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRecommend(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDownloadType(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setPackageName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
    }

    /**
     * Returns null because AppInfo has no key field to receive the SQLite rowid after an insert.
     */
    @Override
    protected Void updateKeyAfterInsert(AppInfo entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(AppInfo entity) {
        return null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
