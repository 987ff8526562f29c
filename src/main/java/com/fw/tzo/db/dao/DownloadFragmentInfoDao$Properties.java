package com.fw.tzo.db.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity DownloadFragmentInfo.<br/>
 * Can be used for QueryBuilder and for referencing column names.
*/
public class DownloadFragmentInfoDao$Properties {

    /**
     * Ordinals 0..6 must equal the column positions in createTable. None is flagged as primary
     * key, matching the Void key type of the DAO.
     */
    public static final Property DownloadTaskId = new Property(0, Integer.class, "downloadTaskId", false, "DOWNLOAD_TASK_ID");
    public static final Property FragmentId = new Property(1, Integer.class, "fragmentId", false, "FRAGMENT_ID");
    public static final Property FinishSize = new Property(2, Long.class, "finishSize", false, "FINISH_SIZE");
    public static final Property TotalSize = new Property(3, Long.class, "totalSize", false, "TOTAL_SIZE");
    public static final Property UpdateTime = new Property(4, Long.class, "updateTime", false, "UPDATE_TIME");
    public static final Property ThreadId = new Property(5, Long.class, "threadId", false, "THREAD_ID");
    /**
     * Stored as INTEGER 1/0; queries against it compare with those values.
     */
    public static final Property IsRunning = new Property(6, Boolean.class, "isRunning", false, "IS_RUNNING");

}
