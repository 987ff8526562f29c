/*
 * Holds one credits-wall ad record, the widest of these classes. It has the seventeen shared
 * leading fields followed by twelve more: category, install and open credits, requirement and task
 * text, two delay times, an open-count limit and four billing values. All twenty-nine fields are
 * Long, Integer or String, and each is null unless supplied. Values pass in through the
 * twenty-nine-argument constructor or the setters and come back through getters, one field per
 * method, and the class computes nothing from them.
 */
package com.fw.tzo.db.dao;

public class CreditsWallAd {
    private Long id;
    private Long expires;
    private Integer adId;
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
     * category is a plain Integer held as given, and no method here maps it to a name or checks a
     * range.
     */
    private Integer category;
    /**
     * installCredits and openCredits are separate boxed numbers. An expression such as
     * getInstallCredits() + getOpenCredits() unboxes both and throws NullPointerException if
     * either is still null.
     */
    private Integer installCredits;
    private Integer openCredits;
    private String requirement;
    /**
     * installDelayTime and openDelayTime are bare Integers with no unit attached in this class,
     * and each is stored unchanged.
     */
    private Integer installDelayTime;
    private Integer openDelayTime;
    private String taskIntro;
    /**
     * maximumOpenTimes is only stored and returned; no method in this class compares anything
     * against it.
     */
    private Integer maximumOpenTimes;
    /**
     * billingPrice, billingUserMethod and billingIntegral are Integers, while billingInfo is a
     * String. All four are independent of one another and may be null.
     */
    private Integer billingPrice;
    private String billingInfo;
    private Integer billingUserMethod;
    private Integer billingIntegral;
    /**
     * Leaves all twenty-nine fields null, so each getter returns null until its matching setter
     * runs.
     */
    public CreditsWallAd() {
    }
    /**
     * Fields are assigned by position only. The twelve added parameters include the adjacent
     * Integer pairs installCredits/openCredits, installDelayTime/openDelayTime,
     * maximumOpenTimes/billingPrice and billingUserMethod/billingIntegral. Trading any pair
     * compiles: passing (50, 10) where install 10 and open 50 were meant stores installCredits 50
     * and openCredits 10.
     */
    public CreditsWallAd(Long id, Long expires, Integer adId, Integer kind,
            String url, String recommend, String packageName, String appName,
            String intro, String appSize, String appVersion, String icon,
            String printscreen, String g2Switches, String g3Switches,
            String wifiSwitches, String showPeriod, Integer category,
            Integer installCredits, Integer openCredits, String requirement,
            Integer installDelayTime, Integer openDelayTime, String taskIntro,
            Integer maximumOpenTimes, Integer billingPrice, String billingInfo,
            Integer billingUserMethod, Integer billingIntegral) {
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
        this.category = category;
        this.installCredits = installCredits;
        this.openCredits = openCredits;
        this.requirement = requirement;
        this.installDelayTime = installDelayTime;
        this.openDelayTime = openDelayTime;
        this.taskIntro = taskIntro;
        this.maximumOpenTimes = maximumOpenTimes;
        this.billingPrice = billingPrice;
        this.billingInfo = billingInfo;
        this.billingUserMethod = billingUserMethod;
        this.billingIntegral = billingIntegral;
    }
    /**
     * The billing getters sit ahead of the others in the file, but they read their fields directly
     * like every other getter, and declaration order has no effect on behaviour.
     */
    public String getBillingInfo() {
        return billingInfo;
    }
    public Integer getBillingUserMethod() {
        return billingUserMethod;
    }
    public Integer getBillingIntegral() {
        return billingIntegral;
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
    public void setCategory(Integer category) {
        this.category = category;
    }
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
    public Integer getKind() {
        return kind;
    }
    /**
     * Setting installCredits leaves openCredits untouched, because the class never keeps the two
     * in step.
     */
    public void setInstallCredits(Integer installCredits) {
        this.installCredits = installCredits;
    }
    public void setAppName(String appName) {
        this.appName = appName;
    }
    public String getUrl() {
        return url;
    }
    public void setOpenCredits(Integer openCredits) {
        this.openCredits = openCredits;
    }
    public void setIntro(String intro) {
        this.intro = intro;
    }
    public String getRecommend() {
        return recommend;
    }
    public void setInstallDelayTime(Integer installDelayTime) {
        this.installDelayTime = installDelayTime;
    }
    public void setAppSize(String appSize) {
        this.appSize = appSize;
    }
    public String getPackageName() {
        return packageName;
    }
    public void setOpenDelayTime(Integer openDelayTime) {
        this.openDelayTime = openDelayTime;
    }
    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
    public String getAppName() {
        return appName;
    }
    public void setMaximumOpenTimes(Integer maximumOpenTimes) {
        this.maximumOpenTimes = maximumOpenTimes;
    }
    public void setIcon(String icon) {
        this.icon = icon;
    }
    public String getIntro() {
        return intro;
    }
    public void setBillingPrice(Integer billingPrice) {
        this.billingPrice = billingPrice;
    }
    public void setPrintscreen(String printscreen) {
        this.printscreen = printscreen;
    }
    public String getAppSize() {
        return appSize;
    }
    public void setBillingUserMethod(Integer billingUserMethod) {
        this.billingUserMethod = billingUserMethod;
    }
    public void setG2Switches(String g2Switches) {
        this.g2Switches = g2Switches;
    }
    public String getAppVersion() {
        return appVersion;
    }
    public void setBillingIntegral(Integer billingIntegral) {
        this.billingIntegral = billingIntegral;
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
    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }
    public String getG3Switches() {
        return g3Switches;
    }
    public void setTaskIntro(String taskIntro) {
        this.taskIntro = taskIntro;
    }
    public String getWifiSwitches() {
        return wifiSwitches;
    }
    public void setBillingInfo(String billingInfo) {
        this.billingInfo = billingInfo;
    }
    public String getShowPeriod() {
        return showPeriod;
    }
    public Integer getCategory() {
        return category;
    }
    public Integer getInstallCredits() {
        return installCredits;
    }
    public Integer getOpenCredits() {
        return openCredits;
    }
    public String getRequirement() {
        return requirement;
    }
    public Integer getInstallDelayTime() {
        return installDelayTime;
    }
    public Integer getOpenDelayTime() {
        return openDelayTime;
    }
    public String getTaskIntro() {
        return taskIntro;
    }
    public Integer getMaximumOpenTimes() {
        return maximumOpenTimes;
    }
    public Integer getBillingPrice() {
        return billingPrice;
    }
}
