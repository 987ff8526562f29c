/*
 * Maps ActionInfo objects to the ACTION_INFO SQLite table for greenDAO's AbstractDao. The static
 * createTable and dropTable manage the schema, bindValues copies an entity into a statement, and
 * the two readEntity methods copy a cursor row back out. All of them share the column order fixed
 * by the Properties ordinals: the bind index is the ordinal plus one, and the cursor index is the
 * offset plus the ordinal. The entity has no primary key, so the key methods return null and a
 * unique index on ad type, ad id and action keeps rows apart.
 */
package com.fw.tzo.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class ActionInfoDao extends AbstractDao<ActionInfo, Void> {

    public static final String TABLENAME = "ACTION_INFO";

    /**
     * These ordinals must match the column order in createTable and the positions used by
     * bindValues and readEntity; changing one without the others shifts every later column.
     */
    public static class Properties {

        public static final Property AdType = new Property(0, Integer.class, "adType", false, "AD_TYPE");
        public static final Property AdId = new Property(1, Integer.class, "adId", false, "AD_ID");
        public static final Property Action = new Property(2, Integer.class, "action", false, "ACTION");
        public static final Property Count = new Property(3, Integer.class, "count", false, "COUNT");
        public static final Property PackageName = new Property(4, String.class, "packageName", false, "PACKAGE_NAME");
        public static final Property AppName = new Property(5, String.class, "appName", false, "APP_NAME");
        public static final Property Date = new Property(6, String.class, "date", false, "DATE");
        public static final Property ExpireDate = new Property(7, Long.class, "expireDate", false, "EXPIRE_DATE");
    }

    public ActionInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The same prefix goes on both the table and the index statement, so a repeat call with
        // true on an existing schema does nothing, while a call with false fails on the table
        // statement.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'ACTION_INFO' (" +
                "'AD_TYPE' INTEGER," + // 0: adType
                "'AD_ID' INTEGER," + // 1: adId
                "'ACTION' INTEGER," + // 2: action
                "'COUNT' INTEGER," + // 3: count
                "'PACKAGE_NAME' TEXT," + // 4: packageName
                "'APP_NAME' TEXT," + // 5: appName
                "'DATE' TEXT," + // 6: date
                "'EXPIRE_DATE' INTEGER);"); // 7: expireDate

        // SQLite rejects a second row with the same AD_TYPE, AD_ID and ACTION, but NULLs count as
        // distinct in a unique index, so rows that leave any of the three null never conflict.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_ACTION_INFO_AD_TYPE_AD_ID_ACTION ON " + "ACTION_INFO (AD_TYPE,AD_ID,ACTION);");

    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ACTION_INFO'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ActionInfo entity) {
        // Null fields are skipped rather than bound, so clearing first makes them NULL instead of
        // keeping a value bound on an earlier use of the same statement.
        stmt.clearBindings();

        Integer adType = entity.getAdType();
        if (adType != null) {
            stmt.bindLong(1, adType);
        }

        Integer adId = entity.getAdId();
        if (adId != null) {
            stmt.bindLong(2, adId);
        }

        Integer action = entity.getAction();
        if (action != null) {
            stmt.bindLong(3, action);
        }

        Integer count = entity.getCount();
        if (count != null) {
            stmt.bindLong(4, count);
        }

        String packageName = entity.getPackageName();
        if (packageName != null) {
            // Example of the index rule: packageName has ordinal 4, so it binds at position 5,
            // because SQLite parameters start at 1.
            stmt.bindString(5, packageName);
        }

        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(6, appName);
        }

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(7, date);
        }

        Long expireDate = entity.getExpireDate();
        if (expireDate != null) {
            stmt.bindLong(8, expireDate);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public ActionInfo readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull first because getInt and getLong return primitives
        // that cannot carry NULL; with offset 0, adType comes from column 0 and expireDate from
        // column 7.
        ActionInfo entity = new ActionInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // adType
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // adId
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // action
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // count
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // packageName
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // appName
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // date
                cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // expireDate
        );
        return entity;
    }

    /**
     * Refills an existing entity from the row at offset, using the same column positions as the
     * constructor-based overload, so a NULL column overwrites any earlier value with null.
     */
    @Override
    public void readEntity(Cursor cursor, ActionInfo entity, int offset) {
        entity.setAdType(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setAdId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setAction(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setCount(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setPackageName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAppName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setExpireDate(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
    }

    /**
     * Returns null because the entity has no key field to receive the SQLite rowid after an
     * insert.
     */
    @Override
    protected Void updateKeyAfterInsert(ActionInfo entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(ActionInfo entity) {
        return null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
