/*
 * Maps DelayAction objects to the DELAY_ACTION table through greenDAO. createTable and dropTable
 * manage the schema, bindValues writes an entity's three columns into a prepared statement, and
 * readEntity rebuilds an entity from a cursor row. The table has no primary key column, so the key
 * type is Void and every key hook returns null. The only uniqueness rule is the index over ACTION
 * and AD_TYPE.
 */
package com.fw.tzo.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class DelayActionDao extends AbstractDao<DelayAction, Void> {

    public static final String TABLENAME = "DELAY_ACTION";

    public static class Properties {
        public final static Property Action = new Property(0, Integer.class, "action", false, "ACTION");
        public final static Property AdType = new Property(1, Integer.class, "adType", false, "AD_TYPE");
        public final static Property Delay = new Property(2, Integer.class, "delay", false, "DELAY");
    }

    public DelayActionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'DELAY_ACTION' ('ACTION' INTEGER,'AD_TYPE' INTEGER,'DELAY' INTEGER);");
        // The unique index allows at most one row per action and ad type pair, so a second insert
        // with the same pair fails with a constraint error. SQLite treats NULLs as distinct in
        // unique indexes, so rows with a null in either column are not checked against each other.
        // ifNotExists adds the same IF NOT EXISTS guard to the index.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_DELAY_ACTION_ACTION_AD_TYPE ON DELAY_ACTION (ACTION,AD_TYPE);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'DELAY_ACTION'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, DelayAction entity) {
        // The statement is reused across entities, and a null field is skipped rather than bound.
        // Without clearing first, the previous entity's value would stay in that slot; after
        // clearing, the column is written as NULL.
        stmt.clearBindings();
 
        Integer action = entity.getAction();
        if (action != null) {
            stmt.bindLong(1, action);
        }
 
        Integer adType = entity.getAdType();
        if (adType != null) {
            stmt.bindLong(2, adType);
        }
 
        Integer delay = entity.getDelay();
        if (delay != null) {
            stmt.bindLong(3, delay);
        }
    }

    /**
     * There is no key column, so the new rowId is dropped and the entity is left unchanged.
     */
    @Override
    protected Void updateKeyAfterInsert(DelayAction entity, long rowId) {
        return null;
    }
    
    @Override
    public Void getKey(DelayAction entity) {
        return null;
    }
    
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public DelayAction readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column. With offset 3, for example,
        // action, adType and delay come from cursor columns 3, 4 and 5. A SQL NULL becomes a null
        // Integer instead of getInt's 0.
        DelayAction entity = new DelayAction( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // action
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // adType
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2) // delay
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DelayAction entity, int offset) {
        // Overwrites all three fields of the given instance from the row, including setting them
        // to null where the column is NULL.
        entity.setAction(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setAdType(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setDelay(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
     }
    
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    
    
}
