package com.fw.tzo.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table DOWNLOAD_SUCCESS_INFO.
 */
public class DownloadSuccessInfoDao extends AbstractDao<DownloadSuccessInfo, Void> {

    /**
     * This table has no primary key column. The DAO's key type is therefore Void.
     */
    public static final String TABLENAME = "DOWNLOAD_SUCCESS_INFO";

    /**
     * Properties of entity DownloadSuccessInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * No property is marked as primary key, so rows are reached only through queries on these
         * properties. The first number must match the column order in createTable and readEntity.
         */
        public static final Property CompleteTime = new Property(0, Long.class, "completeTime", false, "COMPLETE_TIME");
        public static final Property AppSize = new Property(1, String.class, "appSize", false, "APP_SIZE");
        public static final Property PackageName = new Property(2, String.class, "packageName", false, "PACKAGE_NAME");
        public static final Property AppName = new Property(3, String.class, "appName", false, "APP_NAME");
        public static final Property G2Switches = new Property(4, String.class, "g2Switches", false, "G2_SWITCHES");
        public static final Property G3Switches = new Property(5, String.class, "g3Switches", false, "G3_SWITCHES");
        public static final Property WifiSwitches = new Property(6, String.class, "wifiSwitches", false, "WIFI_SWITCHES");
        public static final Property Icon = new Property(7, String.class, "icon", false, "ICON");
        public static final Property Recommend = new Property(8, String.class, "recommend", false, "RECOMMEND");
        public static final Property Url = new Property(9, String.class, "url", false, "URL");
        /**
         * Integer columns are bound with bindLong and read back with getInt, so only 32-bit values
         * round-trip.
         */
        public static final Property DownloadType = new Property(10, Integer.class, "downloadType", false, "DOWNLOAD_TYPE");
        public static final Property AdId = new Property(11, Integer.class, "adId", false, "AD_ID");
        public static final Property AdType = new Property(12, Integer.class, "adType", false, "AD_TYPE");
    }

    public DownloadSuccessInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // There is no ID column. SQLite still keeps a hidden rowid, but this DAO never maps it to
        // the entity.
        db.execSQL("CREATE TABLE " + constraint + "'DOWNLOAD_SUCCESS_INFO' (" +
                "'COMPLETE_TIME' INTEGER," + // 0: completeTime
                "'APP_SIZE' TEXT," + // 1: appSize
                "'PACKAGE_NAME' TEXT," + // 2: packageName
                "'APP_NAME' TEXT," + // 3: appName
                "'G2_SWITCHES' TEXT," + // 4: g2Switches
                "'G3_SWITCHES' TEXT," + // 5: g3Switches
                "'WIFI_SWITCHES' TEXT," + // 6: wifiSwitches
                "'ICON' TEXT," + // 7: icon
                "'RECOMMEND' TEXT," + // 8: recommend
                "'URL' TEXT," + // 9: url
                "'DOWNLOAD_TYPE' INTEGER," + // 10: downloadType
                "'AD_ID' INTEGER," + // 11: adId
                "'AD_TYPE' INTEGER);"); // 12: adType
        // At most one row may exist per (AD_ID, AD_TYPE) pair; a second insert with the same pair
        // fails with a constraint error. SQLite treats NULLs as distinct here, so rows with a null
        // adId or adType can repeat. The same IF NOT EXISTS switch applies to the index as to the
        // table.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_DOWNLOAD_SUCCESS_INFO_AD_ID_AD_TYPE ON DOWNLOAD_SUCCESS_INFO (AD_ID,AD_TYPE);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Dropping the table also removes its unique index.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'DOWNLOAD_SUCCESS_INFO'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, DownloadSuccessInfo entity) {
        // Cleared so fields that are null on this entity bind NULL rather than a value left from
        // the previous one.
        stmt.clearBindings();

        Long completeTime = entity.getCompleteTime();
        if (completeTime != null) {
            // Index 1 because completeTime is at position 0. Every bind index here is position
            // plus one, up to 13 for adType.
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

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(8, icon);
        }

        String recommend = entity.getRecommend();
        if (recommend != null) {
            stmt.bindString(9, recommend);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(10, url);
        }

        Integer downloadType = entity.getDownloadType();
        if (downloadType != null) {
            stmt.bindLong(11, downloadType);
        }

        Integer adId = entity.getAdId();
        if (adId != null) {
            // A null adId binds NULL, which the unique index never counts as equal to another row.
            stmt.bindLong(12, adId);
        }

        Integer adType = entity.getAdType();
        if (adType != null) {
            stmt.bindLong(13, adType);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so the key is always null whatever the cursor holds.
        return null;
    }

    @Override
    public DownloadSuccessInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow column positions 0 to 12. The cursor getter must match each column's
        // declared type.
        DownloadSuccessInfo entity = new DownloadSuccessInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // completeTime
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // appSize
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // packageName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // appName
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // g2Switches
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // g3Switches
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // wifiSwitches
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // icon
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // recommend
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // url
                cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // downloadType
                cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // adId
                cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12) // adType
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DownloadSuccessInfo entity, int offset) {
        // Overwrites every field, so a NULL column sets the field to null.
        entity.setCompleteTime(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAppSize(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPackageName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAppName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setG2Switches(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setG3Switches(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setWifiSwitches(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIcon(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRecommend(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDownloadType(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setAdId(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setAdType(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
    }

    @Override
    protected Void updateKeyAfterInsert(DownloadSuccessInfo entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(DownloadSuccessInfo entity) {
        // Always null, so operations that locate a row by key have nothing to use for these
        // entities.
        return null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Updates are permitted, although getKey gives them no key to address a row by.
        return true;
    }

}
