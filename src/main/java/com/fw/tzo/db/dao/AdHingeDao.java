/*
 * Maps AdHinge objects to the AD_HINGE SQLite table for greenDAO's AbstractDao. Static methods
 * create and drop the schema, bindValues handles writes, and two readEntity overloads handle
 * reads, all sharing the column order fixed by the Properties ordinals. There is no primary key:
 * the key methods return null, and a unique index on ad type and category allows at most one row
 * for each non-null pair.
 */
package com.fw.tzo.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class AdHingeDao extends AbstractDao<AdHinge, Void> {

    public static final String TABLENAME = "AD_HINGE";

    public static class Properties {

        public static final Property AdId = new Property(0, Integer.class, "adId", false, "AD_ID");
        public static final Property LastAdId = new Property(1, Integer.class, "lastAdId", false, "LAST_AD_ID");
        public static final Property IsOver = new Property(2, Boolean.class, "isOver", false, "IS_OVER");
        public static final Property AdType = new Property(3, Integer.class, "adType", false, "AD_TYPE");
        public static final Property Category = new Property(4, Integer.class, "category", false, "CATEGORY");
    }

    public AdHingeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // IS_OVER is declared INTEGER because SQLite has no boolean type; bindValues writes 1 or 0
        // and readEntity turns it back into a Boolean.
        db.execSQL("CREATE TABLE " + constraint + "'AD_HINGE' (" +
                "'AD_ID' INTEGER," + // 0: adId
                "'LAST_AD_ID' INTEGER," + // 1: lastAdId
                "'IS_OVER' INTEGER," + // 2: isOver
                "'AD_TYPE' INTEGER," + // 3: adType
                "'CATEGORY' INTEGER);"); // 4: category

        // Inserting a row whose AD_TYPE and CATEGORY match an existing row fails with a constraint
        // error, while rows with either column null never conflict.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_AD_HINGE_AD_TYPE_CATEGORY ON " + "AD_HINGE (AD_TYPE,CATEGORY);");

    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'AD_HINGE'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, AdHinge entity) {
        // Clearing first means a null field, which is skipped below, is written as NULL rather
        // than as a value bound on an earlier use of the statement.
        stmt.clearBindings();

        Integer adId = entity.getAdId();
        if (adId != null) {
            stmt.bindLong(1, adId);
        }

        Integer lastAdId = entity.getLastAdId();
        if (lastAdId != null) {
            stmt.bindLong(2, lastAdId);
        }

        Boolean isOver = entity.getIsOver();
        if (isOver != null) {
            // Example: isOver true binds 1 at position 3, false binds 0, and null leaves position
            // 3 NULL.
            stmt.bindLong(3, isOver ? 1L : 0L);
        }

        Integer adType = entity.getAdType();
        if (adType != null) {
            stmt.bindLong(4, adType);
        }

        Integer category = entity.getCategory();
        if (category != null) {
            stmt.bindLong(5, category);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public AdHinge readEntity(Cursor cursor, int offset) {
        // The flag column is read with getShort and compared with zero, so any nonzero stored
        // value reads back as true, 0 as false, and NULL as null.
        AdHinge entity = new AdHinge( //
                cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // adId
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // lastAdId
                cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // isOver
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // adType
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4) // category
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AdHinge entity, int offset) {
        entity.setAdId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setLastAdId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setIsOver(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setAdType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setCategory(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
    }

    @Override
    protected Void updateKeyAfterInsert(AdHinge entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(AdHinge entity) {
        return null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
