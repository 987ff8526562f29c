package com.fw.tzo.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table 'PUSH_SETTING'.
*/
public class PushSettingDao extends AbstractDao<PushSetting, Long> {

    public static final String TABLENAME = "PUSH_SETTING";

    /**
     * Properties of entity PushSetting.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {

        /**
         * Ordinals 0 to 2 must match the column order in createTable and the cursor offsets used when
         * reading. Only AdType is flagged as the primary key.
         */
        public final static Property AdType = new Property(0, Long.class, "adType", true, "AD_TYPE");
        public final static Property LastShowTime = new Property(1, Long.class, "lastShowTime", false, "LAST_SHOW_TIME");
        public final static Property PushCount = new Property(2, Integer.class, "pushCount", false, "PUSH_COUNT");
    }

    public PushSettingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }
    
    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AD_TYPE is INTEGER PRIMARY KEY, which SQLite treats as the rowid alias. Inserting with a
        // null key therefore gets a new id.
        db.execSQL("CREATE TABLE " + constraint + "'PUSH_SETTING' (" + //
                "'AD_TYPE' INTEGER PRIMARY KEY ," + // 0: adType
                "'LAST_SHOW_TIME' INTEGER," + // 1: lastShowTime
                "'PUSH_COUNT' INTEGER);"); // 2: pushCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'PUSH_SETTING'";
        db.execSQL(sql);
    }

    /** Reads the primary key (adType) from the cursor row starting at offset. */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets reading start partway into a row; column 0 of the entity is the key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Long getKey(PushSetting entity) {
        // A null entity yields a null key rather than throwing.
        if(entity != null) {
            return entity.getAdType();
        } else {
            return null;
        }
    }

    /**
     * Writes the SQLite-assigned rowid back into the entity. For an INTEGER PRIMARY KEY column it
     * equals AD_TYPE.
     */
    @Override
    protected Long updateKeyAfterInsert(PushSetting entity, long rowId) {
        entity.setAdType(rowId);
        return rowId;
    }
    
    /**
     * Reads the values from the cursor (current row starting at offset) to set
     * the properties on the target entity object.
    */
    @Override
    public void readEntity(Cursor cursor, PushSetting entity, int offset) {
        // Indexes 0, 1 and 2 must match the column order in createTable and the Property ordinals.
        entity.setAdType(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLastShowTime(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPushCount(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, PushSetting entity) {
        // Required because null fields below are skipped, not bound. Without it, a reused
        // statement would keep the previous entity's value in that slot instead of writing NULL.
        stmt.clearBindings();
 
        Long adType = entity.getAdType();
        if (adType != null) {
            stmt.bindLong(1, adType);
        }
 
        Long lastShowTime = entity.getLastShowTime();
        if (lastShowTime != null) {
            stmt.bindLong(2, lastShowTime);
        }
 
        Integer pushCount = entity.getPushCount();
        if (pushCount != null) {
            // The Integer count is widened to long for binding.
            stmt.bindLong(3, pushCount);
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public PushSetting readEntity(Cursor cursor, int offset) {
        // Same column mapping as the refill readEntity, but builds a new object instead of filling one.
        PushSetting entity = new PushSetting( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // adType
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // lastShowTime
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2) // pushCount
        );
        return entity;
    }
}
