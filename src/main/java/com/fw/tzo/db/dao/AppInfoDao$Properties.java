package com.fw.tzo.db.dao;

import de.greenrobot.dao.Property;

/**
 * Ordinals 0..12 and the column names mirror APP_INFO's column order and AppInfoDao's offsets, and
 * must be changed together with them. No property is marked as a primary key, which matches the
 * Void key type. PackageName is the column covered by the unique index.
 */
public class AppInfoDao$Properties {

        public static final Property InstallTime = new Property(0, Long.class, "installTime", false, "INSTALL_TIME");
        public static final Property AdId = new Property(1, Integer.class, "adId", false, "AD_ID");
        public static final Property AppSize = new Property(2, String.class, "appSize", false, "APP_SIZE");
        public static final Property AppName = new Property(3, String.class, "appName", false, "APP_NAME");
        public static final Property G2Switches = new Property(4, String.class, "g2Switches", false, "G2_SWITCHES");
        public static final Property G3Switches = new Property(5, String.class, "g3Switches", false, "G3_SWITCHES");
        public static final Property WifiSwitches = new Property(6, String.class, "wifiSwitches", false, "WIFI_SWITCHES");
        public static final Property AdType = new Property(7, Integer.class, "adType", false, "AD_TYPE");
        public static final Property Icon = new Property(8, String.class, "icon", false, "ICON");
        public static final Property Recommend = new Property(9, String.class, "recommend", false, "RECOMMEND");
        public static final Property Url = new Property(10, String.class, "url", false, "URL");
        public static final Property DownloadType = new Property(11, Integer.class, "downloadType", false, "DOWNLOAD_TYPE");
        public static final Property PackageName = new Property(12, String.class, "packageName", false, "PACKAGE_NAME");
    }
