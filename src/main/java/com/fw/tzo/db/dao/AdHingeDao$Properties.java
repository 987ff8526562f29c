package com.fw.tzo.db.dao;

import de.greenrobot.dao.Property;

/**
 * Ordinals 0..4 follow AD_HINGE column order. IsOver is typed Boolean even though its column is
 * INTEGER.
 */
public class AdHingeDao$Properties {

        public static final Property AdId = new Property(0, Integer.class, "adId", false, "AD_ID");
        public static final Property LastAdId = new Property(1, Integer.class, "lastAdId", false, "LAST_AD_ID");
        public static final Property IsOver = new Property(2, Boolean.class, "isOver", false, "IS_OVER");
        public static final Property AdType = new Property(3, Integer.class, "adType", false, "AD_TYPE");
        public static final Property Category = new Property(4, Integer.class, "category", false, "CATEGORY");
    }
