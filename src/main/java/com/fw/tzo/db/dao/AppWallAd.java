/*
 * Holds one app-wall ad record as plain mutable state. It has seventeen leading fields that match
 * BannerAd, CoverAd, CreditsWallAd and CustomAd in name, type and order, plus the Integer fields
 * hasBoundAd and isRecommend. Values enter through the positional constructor or the setters and
 * leave through the getters, each touching one field with no checks or derivation, so any range or
 * meaning for a value is kept by the code that fills and reads it.
 */
package com.fw.tzo.db.dao;

public class AppWallAd {
    /**
     * id is a Long and adId an Integer; they are separate fields, and setting one leaves the other
     * unchanged.
     */
    private Long id;
    /**
     * Every field here is a boxed or reference type, so after the no-arg constructor expires is
     * null, and long e = ad.getExpires() throws NullPointerException on unboxing.
     */
    private Long expires;
    private Integer adId;
    private Integer kind;
    private String url;
    /**
     * recommend is a String kept apart from the Integer isRecommend below; nothing in the class
     * links their values.
     */
    private String recommend;
    private String packageName;
    private String appName;
    private String intro;
    private String appSize;
    private String appVersion;
    private String icon;
    private String printscreen;
    /**
     * g2Switches, g3Switches and wifiSwitches are stored exactly as passed in, and whoever writes
     * and reads them decides what format they follow.
     */
    private String g2Switches;
    private String g3Switches;
    private String wifiSwitches;
    private String showPeriod;
    /**
     * hasBoundAd and isRecommend are Integer, not Boolean, so nothing here limits them to two
     * values: 0, 1, 7 or null are all accepted.
     */
    private Integer hasBoundAd;
    private Integer isRecommend;
    public AppWallAd() {
    }
    /**
     * Fields are bound by position only. The thirteen String parameters from url to showPeriod run
     * in a row, id and expires are adjacent Longs, and adId and kind are adjacent Integers, so a
     * swapped pair still compiles. For example, passing 9L, 5L where 5L, 9L was meant sets id to 9
     * and expires to 5.
     */
    public AppWallAd(Long id, Long expires, Integer adId, Integer kind,
            String url, String recommend, String packageName, String appName,
            String intro, String appSize, String appVersion, String icon,
            String printscreen, String g2Switches, String g3Switches,
            String wifiSwitches, String showPeriod, Integer hasBoundAd,
            Integer isRecommend) {
        super();
        this.id = id;
        this.expires = expires;
        this.adId = adId;
        this.kind = kind;
        this.url = url;
        this.recommend = recommend;
        this.packageName = packageName;
        this.appName = appName;
        this.intro = intro;
        this.appSize = appSize;
        this.appVersion = appVersion;
        this.icon = icon;
        this.printscreen = printscreen;
        this.g2Switches = g2Switches;
        this.g3Switches = g3Switches;
        this.wifiSwitches = wifiSwitches;
        this.showPeriod = showPeriod;
        this.hasBoundAd = hasBoundAd;
        this.isRecommend = isRecommend;
    }
    public Long getId() {
        return id;
    }
    /**
     * Setters store the argument without checks, so null is accepted and replaces any earlier
     * value.
     */
    public void setAdId(Integer adId) {
        this.adId = adId;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setUrl(String url) {
        this.url = url;
    }
    public Long getExpires() {
        return expires;
    }
    public void setKind(Integer kind) {
        this.kind = kind;
    }
    public void setExpires(Long expires) {
        this.expires = expires;
    }
    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }
    public Integer getAdId() {
        return adId;
    }
    public void setHasBoundAd(Integer hasBoundAd) {
        this.hasBoundAd = hasBoundAd;
    }
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
    public Integer getKind() {
        return kind;
    }
    public void setIsRecommend(Integer isRecommend) {
        this.isRecommend = isRecommend;
    }
    public void setAppName(String appName) {
        this.appName = appName;
    }
    public String getUrl() {
        return url;
    }
    public void setIntro(String intro) {
        this.intro = intro;
    }
    public String getRecommend() {
        return recommend;
    }
    public void setAppSize(String appSize) {
        this.appSize = appSize;
    }
    public String getPackageName() {
        return packageName;
    }
    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
    public String getAppName() {
        return appName;
    }
    public void setIcon(String icon) {
        this.icon = icon;
    }
    public String getIntro() {
        return intro;
    }
    public void setPrintscreen(String printscreen) {
        this.printscreen = printscreen;
    }
    public String getAppSize() {
        return appSize;
    }
    public void setG2Switches(String g2Switches) {
        this.g2Switches = g2Switches;
    }
    public String getAppVersion() {
        return appVersion;
    }
    public void setG3Switches(String g3Switches) {
        this.g3Switches = g3Switches;
    }
    public String getIcon() {
        return icon;
    }
    public void setWifiSwitches(String wifiSwitches) {
        this.wifiSwitches = wifiSwitches;
    }
    public String getPrintscreen() {
        return printscreen;
    }
    public void setShowPeriod(String showPeriod) {
        this.showPeriod = showPeriod;
    }
    public String getG2Switches() {
        return g2Switches;
    }
    public String getG3Switches() {
        return g3Switches;
    }
    public String getWifiSwitches() {
        return wifiSwitches;
    }
    public String getShowPeriod() {
        return showPeriod;
    }
    public Integer getHasBoundAd() {
        return hasBoundAd;
    }
    public Integer getIsRecommend() {
        return isRecommend;
    }
}
