package com.fw.tzo.db.dao;

import de.greenrobot.dao.Property;

/**
 * Ordinals 0..7 and the column names must stay in step with ActionInfoDao's offsets. The fourth
 * argument is false for every property, which matches the Void key type.
 */
public class ActionInfoDao$Properties {

        public static final Property AdType = new Property(0, Integer.class, "adType", false, "AD_TYPE");
        public static final Property AdId = new Property(1, Integer.class, "adId", false, "AD_ID");
        public static final Property Action = new Property(2, Integer.class, "action", false, "ACTION");
        public static final Property Count = new Property(3, Integer.class, "count", false, "COUNT");
        public static final Property PackageName = new Property(4, String.class, "packageName", false, "PACKAGE_NAME");
        public static final Property AppName = new Property(5, String.class, "appName", false, "APP_NAME");
        public static final Property Date = new Property(6, String.class, "date", false, "DATE");
        public static final Property ExpireDate = new Property(7, Long.class, "expireDate", false, "EXPIRE_DATE");
    }
