/*
 * Maps Setting objects to rows of the SETTING table for greenDAO's AbstractDao, keyed by the Long
 * adType column. The static createTable and dropTable build or remove the schema, and must agree
 * column by column with Properties, bindValues and both readEntity methods. Ordinal n in
 * Properties is column n of the table, cursor column offset+n when reading, and statement
 * parameter n+1 when writing. Inserts and updates go through bindValues and queries come back
 * through readEntity. After an insert the base class passes the new rowid to updateKeyAfterInsert
 * so the entity learns its key.
 */
package com.fw.tzo.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class SettingDao extends AbstractDao<Setting, Long> {

    /**
     * The table name as greenDAO refers to it; createTable and dropTable spell the same name
     * literally, so a rename must change all three.
     */
    public static final String TABLENAME = "SETTING";

    /**
     * Properties of entity Setting.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes ordinal, Java type, property name, primary-key flag and column name;
         * only AdType is flagged as the key, and ordinals 0 to 9 must keep the same order as the
         * columns in createTable.
         */
        public final static Property AdType = new Property(0, Long.class, "adType", true, "AD_TYPE");
        public final static Property ResourcesAddr = new Property(1, String.class, "resourcesAddr", false, "RESOURCES_ADDR");
        public final static Property PushMaximum = new Property(2, Integer.class, "pushMaximum", false, "PUSH_MAXIMUM");
        public final static Property PushTimePeriod = new Property(3, String.class, "pushTimePeriod", false, "PUSH_TIME_PERIOD");
        public final static Property CacheExpires = new Property(4, String.class, "cacheExpires", false, "CACHE_EXPIRES");
        public final static Property CwMaxInstall = new Property(5, String.class, "cwMaxInstall", false, "CW_MAX_INSTALL");
        public final static Property InstallInterval = new Property(6, Integer.class, "installInterval", false, "INSTALL_INTERVAL");
        public final static Property PushMinimumInterval = new Property(7, Integer.class, "pushMinimumInterval", false, "PUSH_MINIMUM_INTERVAL");
        public final static Property FirstDelayshow = new Property(8, Integer.class, "firstDelayshow", false, "FIRST_DELAYSHOW");
        public final static Property UninstallInterval = new Property(9, Integer.class, "uninstallInterval", false, "UNINSTALL_INTERVAL");
    };


    public SettingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }
    
    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS 'SETTING' (...),
        // so calling it on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AD_TYPE is declared INTEGER PRIMARY KEY, which in SQLite makes it an alias of the rowid,
        // so inserting a row with a null adType lets SQLite choose the key.
        db.execSQL("CREATE TABLE " + constraint + "'SETTING' (" +
                "'AD_TYPE' INTEGER PRIMARY KEY ," + // 0: adType
                "'RESOURCES_ADDR' TEXT," + // 1: resourcesAddr
                "'PUSH_MAXIMUM' INTEGER," + // 2: pushMaximum
                "'PUSH_TIME_PERIOD' TEXT," + // 3: pushTimePeriod
                "'CACHE_EXPIRES' TEXT," + // 4: cacheExpires
                "'CW_MAX_INSTALL' TEXT," + // 5: cwMaxInstall
                "'INSTALL_INTERVAL' INTEGER," + // 6: installInterval
                "'PUSH_MINIMUM_INTERVAL' INTEGER," + // 7: pushMinimumInterval
                "'FIRST_DELAYSHOW' INTEGER," + // 8: firstDelayshow
                "'UNINSTALL_INTERVAL' INTEGER);"); // 9: uninstallInterval
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without ifExists the DROP fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SETTING'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Setting entity) {
        // The statement is reused across entities and only non-null fields are bound below, so
        // clearing first leaves every skipped parameter NULL instead of keeping the previous
        // entity's value.
        stmt.clearBindings();
 
        // Parameters are numbered from 1, one more than the Property ordinal; for example
        // installInterval, ordinal 6, is bound to parameter 7.
        Long adType = entity.getAdType();
        if (adType != null) {
            stmt.bindLong(1, adType);
        }
 
        String resourcesAddr = entity.getResourcesAddr();
        if (resourcesAddr != null) {
            stmt.bindString(2, resourcesAddr);
        }
 
        Integer pushMaximum = entity.getPushMaximum();
        if (pushMaximum != null) {
            stmt.bindLong(3, pushMaximum);
        }
 
        String pushTimePeriod = entity.getPushTimePeriod();
        if (pushTimePeriod != null) {
            stmt.bindString(4, pushTimePeriod);
        }
 
        String cacheExpires = entity.getCacheExpires();
        if (cacheExpires != null) {
            stmt.bindString(5, cacheExpires);
        }
 
        String cwMaxInstall = entity.getCwMaxInstall();
        if (cwMaxInstall != null) {
            stmt.bindString(6, cwMaxInstall);
        }
 
        Integer installInterval = entity.getInstallInterval();
        if (installInterval != null) {
            stmt.bindLong(7, installInterval);
        }
 
        Integer pushMinimumInterval = entity.getPushMinimumInterval();
        if (pushMinimumInterval != null) {
            stmt.bindLong(8, pushMinimumInterval);
        }
 
        Integer firstDelayshow = entity.getFirstDelayshow();
        if (firstDelayshow != null) {
            stmt.bindLong(9, firstDelayshow);
        }
 
        Integer uninstallInterval = entity.getUninstallInterval();
        if (uninstallInterval != null) {
            stmt.bindLong(10, uninstallInterval);
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class write values into existing entities, as
        // updateKeyAfterInsert and the three-argument readEntity do.
        return true;
    }
    
    @Override
    public Setting readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so with offset 3 adType is
        // read from column 3 and uninstallInterval from column 12; each isNull check keeps a NULL
        // column as null instead of a numeric default from the cursor.
        Setting entity = new Setting(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // adType
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // resourcesAddr
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // pushMaximum
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pushTimePeriod
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // cacheExpires
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cwMaxInstall
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // installInterval
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // pushMinimumInterval
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // firstDelayshow
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9) // uninstallInterval
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Setting entity, int offset) {
        // Fills an existing entity in place from the same column layout, overwriting every field,
        // including with null where the column is NULL.
        entity.setAdType(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0)); // adType
        entity.setResourcesAddr(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1)); // resourcesAddr
        entity.setPushMaximum(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2)); // pushMaximum
        entity.setPushTimePeriod(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3)); // pushTimePeriod
        entity.setCacheExpires(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4)); // cacheExpires
        entity.setCwMaxInstall(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5)); // cwMaxInstall
        entity.setInstallInterval(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6)); // installInterval
        entity.setPushMinimumInterval(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7)); // pushMinimumInterval
        entity.setFirstDelayshow(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8)); // firstDelayshow
        entity.setUninstallInterval(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9)); // uninstallInterval
     }
    
    @Override
    protected Long updateKeyAfterInsert(Setting entity, long rowId) {
        // Because AD_TYPE is the rowid alias, the rowid returned by the insert is the key itself,
        // and it is stored back into the entity.
        entity.setAdType(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Setting entity) {
        // A null entity yields a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.getAdType();
        } else {
            return null;
        }
    }

    @Override    
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0, so callers must pass the same offset they would
        // give readEntity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
}
