/*
 * Holds one cover ad record in twenty mutable fields: the seventeen shared in order with the other
 * ad classes here, then showTime, showStyle and tablePlaqueImg. Apart from the name of that last
 * field, its layout is identical to BannerAd, yet neither class extends the other or a common
 * parent, so code moving data between them must copy each field explicitly. Every accessor reads
 * or writes exactly one field without validation.
 */
package com.fw.tzo.db.dao;

public class CoverAd {
    private Long id;
    private Long expires;
    private Integer adId;
    /**
     * kind is stored as given, and the class does not tie its value to being a CoverAd, so a
     * record of this type may carry any kind, including null.
     */
    private Integer kind;
    private String url;
    private String recommend;
    private String packageName;
    private String appName;
    private String intro;
    private String appSize;
    private String appVersion;
    private String icon;
    private String printscreen;
    private String g2Switches;
    private String g3Switches;
    private String wifiSwitches;
    private String showPeriod;
    /**
     * showTime and showStyle start as null rather than 0, so code that must tell "unset" from zero
     * can test for null before unboxing.
     */
    private Integer showTime;
    private Integer showStyle;
    /**
     * tablePlaqueImg fills the slot that bannerImg fills in BannerAd, and it is the only field
     * name the two classes do not share.
     */
    private String tablePlaqueImg;
    /**
     * All fields start null. The setters can then fill them in any order, since no setter reads or
     * changes another field.
     */
    public CoverAd() {
    }
    /**
     * Arguments are copied into fields purely by position, with no null checks, so the caller owns
     * the order. For example, new CoverAd(1L, 100L, 7, 2, ...) sets id 1, expires 100, adId 7 and
     * kind 2. Swapping the last two would set adId 2 and kind 7 without any error.
     */
    public CoverAd(Long id, Long expires, Integer adId, Integer kind,
            String url, String recommend, String packageName, String appName,
            String intro, String appSize, String appVersion, String icon,
            String printscreen, String g2Switches, String g3Switches,
            String wifiSwitches, String showPeriod, Integer showTime,
            Integer showStyle, String tablePlaqueImg) {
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
        this.showTime = showTime;
        this.showStyle = showStyle;
        this.tablePlaqueImg = tablePlaqueImg;
    }
    public Long getId() {
        return id;
    }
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
    public void setShowTime(Integer showTime) {
        this.showTime = showTime;
    }
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
    public Integer getKind() {
        return kind;
    }
    public void setShowStyle(Integer showStyle) {
        this.showStyle = showStyle;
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
    /**
     * Like the other setters, it replaces the stored reference and returns void, so calls cannot
     * be chained.
     */
    public void setTablePlaqueImg(String tablePlaqueImg) {
        this.tablePlaqueImg = tablePlaqueImg;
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
    public Integer getShowTime() {
        return showTime;
    }
    public Integer getShowStyle() {
        return showStyle;
    }
    public String getTablePlaqueImg() {
        return tablePlaqueImg;
    }

}
