/*
 * Carries thirteen nullable values, set through the constructor or the setters and read back
 * through the getters, with no logic of its own.
 */
package com.fw.tzo.db.dao;

/**
 *         下载完成列表信息
 */
public class DownloadSuccessInfo {

    /**
     * Same fields in the same order as DownloadInfo, minus two: isInstalled, which there sits
     * between wifiSwitches and icon, and isHW, which there sits between downloadType and adId.
     */
    private Long completeTime;
    private String appSize;
    private String packageName;
    private String appName;
    private String g2Switches;
    private String g3Switches;
    private String wifiSwitches;
    private String icon;
    private String recommend;
    private String url;
	/**
	 * Wrapper types throughout, so an unset value stays null and callers must null-check before
	 * unboxing.
	 */
	private Integer downloadType;

    /**
     * adId and adType are the pair that DownloadInfo rows are unique on in DownloadInfoDao;
     * nothing in this class enforces uniqueness.
     */
    private Integer adId;
    private Integer adType;

    /**
     * Leaves every field null until setters fill it.
     */
    public DownloadSuccessInfo() {
    }

    /**
     * Takes 13 values in field order; several neighbouring parameters share a type, such as the
     * three String switch fields, so swapped arguments compile but land in the wrong fields.
     */
    public DownloadSuccessInfo(Long completeTime, String appSize, String packageName, String appName,
                               String g2Switches, String g3Switches, String wifiSwitches, String icon, String recommend,
                               String url, Integer downloadType, Integer adId, Integer adType) {
        this.completeTime = completeTime;
        this.appSize = appSize;
        this.packageName = packageName;
        this.appName = appName;
        this.g2Switches = g2Switches;
        this.g3Switches = g3Switches;
        this.wifiSwitches = wifiSwitches;
        this.icon = icon;
        this.recommend = recommend;
        this.url = url;
        this.downloadType = downloadType;
        this.adId = adId;
        this.adType = adType;
    }

    public Long getCompleteTime() {
        return completeTime;
    }

    public void setDownloadType(Integer downloadType) {
        this.downloadType = downloadType;
    }

    public void setCompleteTime(Long completeTime) {
        this.completeTime = completeTime;
    }

    public void setAppSize(String appSize) {
        this.appSize = appSize;
    }

    public String getAppSize() {
        return appSize;
    }

    public void setAdId(Integer adId) {
        this.adId = adId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setAdType(Integer adType) {
        this.adType = adType;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppName() {
        return appName;
    }

    public void setG2Switches(String g2Switches) {
        this.g2Switches = g2Switches;
    }

    public String getG2Switches() {
        return g2Switches;
    }

    public void setG3Switches(String g3Switches) {
        this.g3Switches = g3Switches;
    }

    public String getG3Switches() {
        return g3Switches;
    }

    public void setWifiSwitches(String wifiSwitches) {
        this.wifiSwitches = wifiSwitches;
    }

    public String getWifiSwitches() {
        return wifiSwitches;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIcon() {
        return icon;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public Integer getDownloadType() {
        return downloadType;
    }

    public Integer getAdId() {
        return adId;
    }

    public Integer getAdType() {
        return adType;
    }
}
