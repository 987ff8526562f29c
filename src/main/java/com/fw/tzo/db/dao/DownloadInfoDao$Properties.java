package com.fw.tzo.db.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity DownloadInfo.<br/>
 * Can be used for QueryBuilder and for referencing column names.
*/
public class DownloadInfoDao$Properties {

    /**
     * Ordinals 0..14 must equal the column positions in createTable, and the column names must
     * match its quoted names.
     */
    public static final Property CompleteTime = new Property(0, Long.class, "completeTime", false, "COMPLETE_TIME");
    public static final Property AppSize = new Property(1, String.class, "appSize", false, "APP_SIZE");
    public static final Property PackageName = new Property(2, String.class, "packageName", false, "PACKAGE_NAME");
    public static final Property AppName = new Property(3, String.class, "appName", false, "APP_NAME");
    public static final Property G2Switches = new Property(4, String.class, "g2Switches", false, "G2_SWITCHES");
    public static final Property G3Switches = new Property(5, String.class, "g3Switches", false, "G3_SWITCHES");
    public static final Property WifiSwitches = new Property(6, String.class, "wifiSwitches", false, "WIFI_SWITCHES");
    public static final Property IsInstalled = new Property(7, Boolean.class, "isInstalled", false, "IS_INSTALLED");
    public static final Property Icon = new Property(8, String.class, "icon", false, "ICON");
    public static final Property Recommend = new Property(9, String.class, "recommend", false, "RECOMMEND");
    public static final Property Url = new Property(10, String.class, "url", false, "URL");
    public static final Property DownloadType = new Property(11, Integer.class, "downloadType", false, "DOWNLOAD_TYPE");
    /**
     * IsHW maps to IS_HW, which is stored as 1/0 like IsInstalled.
     */
    public static final Property IsHW = new Property(12, Boolean.class, "isHW", false, "IS_HW");
    /**
     * AdId and AdType are the columns of the unique index. A query fixing both to non-null values
     * returns at most one row.
     */
    public static final Property AdId = new Property(13, Integer.class, "adId", false, "AD_ID");
    public static final Property AdType = new Property(14, Integer.class, "adType", false, "AD_TYPE");

}
