package com.fw.tzo.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table 'PUSH_SETTING'.
*/
public class PushSettingDao extends AbstractDao {

    public static final String TABLENAME = "PUSH_SETTING";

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
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets reading start partway into a row; column 0 of the entity is the key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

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
    protected Long updateKeyAfterInsert(PushSetting entity, long rowId) {
        entity.setAdType(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Object a(Object entity) {
        return getKey((PushSetting)entity);
    }

    /** @inheritdoc */
    @Override
    protected Object a(Object entity, long rowId) {
        return updateKeyAfterInsert((PushSetting)entity, rowId);
    }

    /**
     * Reads the values from the cursor (current row starting at offset) to set
     * the properties on the target entity object.
    */
    public void readInto(Cursor cursor, PushSetting entity, int offset) {
        // Indexes 0, 1 and 2 must match the column order in createTable and the Property ordinals.
        entity.setAdType(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLastShowTime(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPushCount(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
    }

    /** @inheritdoc */
    @Override
    public void a(Cursor cursor, Object entity, int offset) {
        readInto(cursor, (PushSetting)entity, offset);
    }
    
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
    protected void a(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (PushSetting) entity);
    }    

    /** @inheritdoc */
    @Override
    protected boolean a() {
        return true;
    }
    
    public PushSetting readEntity(Cursor cursor, int offset) {
        // Same column mapping as readInto, but builds a new object instead of filling one.
        PushSetting entity = new PushSetting( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // adType
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // lastShowTime
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2) // pushCount
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public Object c(Cursor cursor, int offset) {
        return readKey(cursor, offset);
    }
    
    /** @inheritdoc */
    @Override
    public Object d(Cursor cursor, int offset) {
        return readEntity(cursor, offset);
    }
    
}
