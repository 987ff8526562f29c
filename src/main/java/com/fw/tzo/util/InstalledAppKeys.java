package com.fw.tzo.util;

/**
 * Keys of the maps that describe an installed app (AdCache.getInstalledAppMaps).
 */
public class InstalledAppKeys {

    /**
     * These must match the keys the installed app maps are built with.
     */
    public static final String KEY_PACKAGE_NAME = "packageName";
    public static final String KEY_APP_NAME = "appName";
}
