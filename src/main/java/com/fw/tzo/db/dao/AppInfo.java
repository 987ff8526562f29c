/*
 * Holds one APP_INFO row describing an app: its install time, ad id and ad type, size and name,
 * three switch strings (g2Switches, g3Switches, wifiSwitches), icon, recommend text, url, download
 * type and package name. Every field is a wrapper type so that null stands for a SQL NULL.
 * AppInfoDao fills instances through the full constructor and reads them through the getters when
 * binding statements.
 */
package com.fw.tzo.db.dao;

public class AppInfo {

    /**
     * The only 64-bit field; it is stored in an INTEGER column and read back with getLong, so
     * values beyond the int range survive a round trip.
     */
    private Long installTime;
    private Integer adId;
    /**
     * Kept as text rather than a number, so whatever form the size is given in is stored exactly
     * as given.
     */
    private String appSize;
    private String appName;
    private String g2Switches;
    private String g3Switches;
    private String wifiSwitches;
    private Integer adType;
    private String icon;
    private String recommend;
    private String url;
    private Integer downloadType;
    /**
     * The only column under a unique index in APP_INFO, so at most one stored row exists for each
     * non-null package name.
     */
    private String packageName;

    public AppInfo() {
    }

    /**
     * Parameters run in the table's column order from installTime to packageName, which
     * AppInfoDao.readEntity relies on when it passes cursor columns by position; swapping two
     * String parameters would still compile but would mix up columns.
     */
    public AppInfo(Long installTime, Integer adId, String appSize, String appName, String g2Switches, String g3Switches, String wifiSwitches, Integer adType, String icon, String recommend, String url, Integer downloadType, String packageName) {
        this.installTime = installTime;
        this.adId = adId;
        this.appSize = appSize;
        this.appName = appName;
        this.g2Switches = g2Switches;
        this.g3Switches = g3Switches;
        this.wifiSwitches = wifiSwitches;
        this.adType = adType;
        this.icon = icon;
        this.recommend = recommend;
        this.url = url;
        this.downloadType = downloadType;
        this.packageName = packageName;
    }

    public Long getInstallTime() {
        return installTime;
    }

    public void setAdId(Integer adId) {
        this.adId = adId;
    }

    public void setInstallTime(Long installTime) {
        this.installTime = installTime;
    }

    public void setAppSize(String appSize) {
        this.appSize = appSize;
    }

    public Integer getAdId() {
        return adId;
    }

    public void setAdType(Integer adType) {
        this.adType = adType;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppSize() {
        return appSize;
    }

    public void setDownloadType(Integer downloadType) {
        this.downloadType = downloadType;
    }

    public void setG2Switches(String g2Switches) {
        this.g2Switches = g2Switches;
    }

    public String getAppName() {
        return appName;
    }

    public void setG3Switches(String g3Switches) {
        this.g3Switches = g3Switches;
    }

    public String getG2Switches() {
        return g2Switches;
    }

    public void setWifiSwitches(String wifiSwitches) {
        this.wifiSwitches = wifiSwitches;
    }

    public String getG3Switches() {
        return g3Switches;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getWifiSwitches() {
        return wifiSwitches;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public Integer getAdType() {
        return adType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIcon() {
        return icon;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getRecommend() {
        return recommend;
    }

    public String getUrl() {
        return url;
    }

    public Integer getDownloadType() {
        return downloadType;
    }

    public String getPackageName() {
        return packageName;
    }

}
