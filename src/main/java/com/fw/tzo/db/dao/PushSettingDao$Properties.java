package com.fw.tzo.db.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity PushSetting.<br/>
 * Can be used for QueryBuilder and for referencing column names.
*/
public class PushSettingDao$Properties {

    /**
     * Ordinals 0 to 2 must match the column order in createTable and the cursor offsets used when
     * reading. Only AdType is flagged as the primary key.
     */
    public final static Property AdType = new Property(0, Long.class, "adType", true, "AD_TYPE");
    public final static Property LastShowTime = new Property(1, Long.class, "lastShowTime", false, "LAST_SHOW_TIME");
    public final static Property PushCount = new Property(2, Integer.class, "pushCount", false, "PUSH_COUNT");
}
