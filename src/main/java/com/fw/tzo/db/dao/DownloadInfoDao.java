/*
 * Maps DownloadInfo objects to the DOWNLOAD_INFO SQLite table through greenDAO's AbstractDao, with
 * Void as the key type since no column is a primary key. createTable and dropTable manage the
 * schema. bindValues copies an entity's fifteen fields into a prepared statement, and the
 * readEntity overloads copy a cursor row back, all using the column order fixed by Properties. The
 * only uniqueness rule is the index on AD_ID and AD_TYPE, so rows are told apart by that pair
 * rather than by a key.
 */
package com.fw.tzo.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "DOWNLOAD_INFO".
*/
public class DownloadInfoDao extends AbstractDao<DownloadInfo, Void> {

    /**
     * Repeated literally in the SQL of createTable and dropTable, so renaming the table means
     * changing all three.
     */
    public static final String TABLENAME = "DOWNLOAD_INFO";

    /**
     * Properties of entity DownloadInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {

        /**
         * Ordinal n is read at cursor offset + n and bound at index n + 1; for example Url,
         * ordinal 10, is read at offset + 10 and bound at 11.
         */
        public static final Property CompleteTime = new Property(0, Long.class, "completeTime", false, "COMPLETE_TIME");
        public static final Property AppSize = new Property(1, String.class, "appSize", false, "APP_SIZE");
        public static final Property PackageName = new Property(2, String.class, "packageName", false, "PACKAGE_NAME");
        public static final Property AppName = new Property(3, String.class, "appName", false, "APP_NAME");
        public static final Property G2Switches = new Property(4, String.class, "g2Switches", false, "G2_SWITCHES");
        public static final Property G3Switches = new Property(5, String.class, "g3Switches", false, "G3_SWITCHES");
        public static final Property WifiSwitches = new Property(6, String.class, "wifiSwitches", false, "WIFI_SWITCHES");
        public static final Property IsInstalled = new Property(7, Boolean.class, "isInstalled", false, "IS_INSTALLED");
        public static final Property Icon = new Property(8, String.class, "icon", false, "ICON");
        public static final Property Recommend = new Property(9, String.class, "recommend", false, "RECOMMEND");
        public static final Property Url = new Property(10, String.class, "url", false, "URL");
        public static final Property DownloadType = new Property(11, Integer.class, "downloadType", false, "DOWNLOAD_TYPE");
        public static final Property IsHW = new Property(12, Boolean.class, "isHW", false, "IS_HW");
        public static final Property AdId = new Property(13, Integer.class, "adId", false, "AD_ID");
        public static final Property AdType = new Property(14, Integer.class, "adType", false, "AD_TYPE");

    }

    public DownloadInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The same prefix guards both the table and its index, so with true a repeat call does
        // nothing, and with false it fails once the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // APP_SIZE is TEXT, so any query on that column compares and sorts sizes as strings, not
        // numbers.
        db.execSQL("CREATE TABLE " + constraint + "'DOWNLOAD_INFO' (" + //
                "'COMPLETE_TIME' INTEGER," + // 0: completeTime
                "'APP_SIZE' TEXT," + // 1: appSize
                "'PACKAGE_NAME' TEXT," + // 2: packageName
                "'APP_NAME' TEXT," + // 3: appName
                "'G2_SWITCHES' TEXT," + // 4: g2Switches
                "'G3_SWITCHES' TEXT," + // 5: g3Switches
                "'WIFI_SWITCHES' TEXT," + // 6: wifiSwitches
                "'IS_INSTALLED' INTEGER," + // 7: isInstalled
                "'ICON' TEXT," + // 8: icon
                "'RECOMMEND' TEXT," + // 9: recommend
                "'URL' TEXT," + // 10: url
                "'DOWNLOAD_TYPE' INTEGER," + // 11: downloadType
                "'IS_HW' INTEGER," + // 12: isHW
                "'AD_ID' INTEGER," + // 13: adId
                "'AD_TYPE' INTEGER);"); // 14: adType
        // Inserting a second row with the same AD_ID and AD_TYPE fails with a constraint error;
        // because SQLite treats NULLs as distinct, rows with a null adId or adType are never
        // rejected, so two rows with adId null and adType 1 both go in.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_DOWNLOAD_INFO_AD_ID_AD_TYPE ON DOWNLOAD_INFO" +
                " (AD_ID,AD_TYPE);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // SQLite removes the AD_ID and AD_TYPE index along with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'DOWNLOAD_INFO'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, DownloadInfo entity) {
        // greenDAO reuses this statement, and a null field is left unbound below; clearing first
        // turns such fields into NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long completeTime = entity.getCompleteTime();
        if (completeTime != null) {
            stmt.bindLong(1, completeTime);
        }
 
        String appSize = entity.getAppSize();
        if (appSize != null) {
            stmt.bindString(2, appSize);
        }
 
        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(3, packageName);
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
 
        Boolean isInstalled = entity.getIsInstalled();
        if (isInstalled != null) {
            // Booleans go in as 1 or 0; readEntity reads them back with getShort and treats any
            // nonzero value as true.
            stmt.bindLong(8, isInstalled ? 1l: 0l);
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
            stmt.bindString(11, url);
        }
 
        Integer downloadType = entity.getDownloadType();
        if (downloadType != null) {
            // Integer fields are widened to long for binding; reading uses getInt, which holds
            // every value written here.
            stmt.bindLong(12, downloadType);
        }

        Boolean isHW = entity.getIsHW();
        if (isHW != null) {
            stmt.bindLong(13, isHW ? 1l: 0l);
        }
 
        Integer adId = entity.getAdId();
        if (adId != null) {
            stmt.bindLong(14, adId);
        }
 
        Integer adType = entity.getAdType();
        if (adType != null) {
            stmt.bindLong(15, adType);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so every row yields a null key.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public DownloadInfo readEntity(Cursor cursor, int offset) {
        // Arguments go to the DownloadInfo constructor by position and must stay in ordinal order;
        // each NULL column becomes a null field, never 0, false or an empty string.
        DownloadInfo entity = new DownloadInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // completeTime
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // appSize
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // packageName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // appName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // g2Switches
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // g3Switches
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // wifiSwitches
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // isInstalled
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // icon
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // recommend
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // url
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // downloadType
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0, // isHW
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // adId
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14) // adType
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DownloadInfo entity, int offset) {
        // Overwrites all fifteen fields of an existing instance, setting null where the column is
        // NULL, so nothing from the old state survives.
        entity.setCompleteTime(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAppSize(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPackageName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAppName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setG2Switches(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setG3Switches(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setWifiSwitches(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsInstalled(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setIcon(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRecommend(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDownloadType(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setIsHW(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        entity.setAdId(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setAdType(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(DownloadInfo entity, long rowId) {
        // The row id SQLite assigns on insert is discarded; the entity has no field for it.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(DownloadInfo entity) {
        // With no key, entities cannot be identified by key.
        return null;
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Reports entities as updatable; the in-place readEntity above has a setter for every
        // column.
        return true;
    }
}
