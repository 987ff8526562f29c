/*
 * Maps DownloadFragmentInfo objects to rows of the DOWNLOAD_FRAGMENT_INFO SQLite table through
 * greenDAO's AbstractDao, with Void as the key type because no column is a primary key.
 * createTable and dropTable manage the schema. bindValues copies an entity into a prepared
 * statement, and the two readEntity overloads copy a cursor row back into a new or an existing
 * entity. All of them depend on the column order fixed by Properties, so adding or moving a column
 * means changing the SQL, every bind index and every cursor offset together. Rows are unique only
 * through the index on task id and fragment id.
 */
package com.fw.tzo.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "DOWNLOAD_FRAGMENT_INFO".
*/
public class DownloadFragmentInfoDao extends AbstractDao<DownloadFragmentInfo, Void> {

    /**
     * Must match the quoted table name written out in createTable and dropTable.
     */
    public static final String TABLENAME = "DOWNLOAD_FRAGMENT_INFO";

    /**
     * Properties of entity DownloadFragmentInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {

        /**
         * Ordinal n is read at cursor offset + n and bound at index n + 1; for example ThreadId,
         * ordinal 5, is read at offset + 5 and bound at 6.
         */
        public static final Property DownloadTaskId = new Property(0, Integer.class, "downloadTaskId", false, "DOWNLOAD_TASK_ID");
        public static final Property FragmentId = new Property(1, Integer.class, "fragmentId", false, "FRAGMENT_ID");
        public static final Property FinishSize = new Property(2, Long.class, "finishSize", false, "FINISH_SIZE");
        public static final Property TotalSize = new Property(3, Long.class, "totalSize", false, "TOTAL_SIZE");
        public static final Property UpdateTime = new Property(4, Long.class, "updateTime", false, "UPDATE_TIME");
        public static final Property ThreadId = new Property(5, Long.class, "threadId", false, "THREAD_ID");
        public static final Property IsRunning = new Property(6, Boolean.class, "isRunning", false, "IS_RUNNING");

    }

    public DownloadFragmentInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The prefix guards both the table and the index, so with true a repeat call does nothing,
        // and with false it fails once the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'DOWNLOAD_FRAGMENT_INFO' (" + //
                "'DOWNLOAD_TASK_ID' INTEGER," + // 0: downloadTaskId
                "'FRAGMENT_ID' INTEGER," + // 1: fragmentId
                "'FINISH_SIZE' INTEGER," + // 2: finishSize
                "'TOTAL_SIZE' INTEGER," + // 3: totalSize
                "'UPDATE_TIME' INTEGER," + // 4: updateTime
                "'THREAD_ID' INTEGER," + // 5: threadId
                "'IS_RUNNING' INTEGER);"); // 6: isRunning
        // A row that repeats an existing task id and fragment id pair is rejected; SQLite counts
        // NULLs as distinct, so rows with either id null never collide.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_DOWNLOAD_FRAGMENT_INFO_DOWNLOAD_TASK_ID_FRAGMENT_ID ON DOWNLOAD_FRAGMENT_INFO" +
                " (DOWNLOAD_TASK_ID,FRAGMENT_ID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'DOWNLOAD_FRAGMENT_INFO'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, DownloadFragmentInfo entity) {
        // greenDAO reuses this statement and null fields stay unbound below, so clearing first
        // makes them NULL rather than leaving the previous entity's value.
        stmt.clearBindings();
 
        Integer downloadTaskId = entity.getDownloadTaskId();
        if (downloadTaskId != null) {
            stmt.bindLong(1, downloadTaskId);
        }
 
        Integer fragmentId = entity.getFragmentId();
        if (fragmentId != null) {
            stmt.bindLong(2, fragmentId);
        }
 
        Long finishSize = entity.getFinishSize();
        if (finishSize != null) {
            stmt.bindLong(3, finishSize);
        }
 
        Long totalSize = entity.getTotalSize();
        if (totalSize != null) {
            stmt.bindLong(4, totalSize);
        }
 
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(5, updateTime);
        }
 
        Long threadId = entity.getThreadId();
        if (threadId != null) {
            stmt.bindLong(6, threadId);
        }
 
        Boolean isRunning = entity.getIsRunning();
        if (isRunning != null) {
            // Stored as 1 or 0; readEntity turns any nonzero value back into true.
            stmt.bindLong(7, isRunning ? 1l: 0l);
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
    public DownloadFragmentInfo readEntity(Cursor cursor, int offset) {
        // Arguments go to the constructor by position in ordinal order; a NULL column becomes a
        // null field, never 0 or false.
        DownloadFragmentInfo entity = new DownloadFragmentInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // downloadTaskId
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // fragmentId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // finishSize
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // totalSize
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // updateTime
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // threadId
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0 // isRunning
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DownloadFragmentInfo entity, int offset) {
        // Overwrites every field of the instance, nulls included, so nothing from its old state
        // survives.
        entity.setDownloadTaskId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setFragmentId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setFinishSize(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setTotalSize(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setUpdateTime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setThreadId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setIsRunning(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(DownloadFragmentInfo entity, long rowId) {
        // The row id SQLite assigns on insert is discarded.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(DownloadFragmentInfo entity) {
        // Without a key, entities cannot be identified by key.
        return null;
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
