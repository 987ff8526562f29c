/*
 * Holds one ACTION_INFO row: an ad type, an ad id, an action, a count, package and app names, a
 * date kept as text, and an expiry value kept as a long. ActionInfoDao builds instances through
 * the full constructor when it reads rows, and reads them back through the getters when it binds
 * statements. Every field uses a wrapper type so that null can stand for a SQL NULL.
 */
package com.fw.tzo.db.dao;

public class ActionInfo {

    private Integer adType;
    private Integer adId;
    private Integer action;
    private Integer count;
    private String packageName;
    private String appName;
    private String date;
    private Long expireDate;

    public ActionInfo() {
    }

    /**
     * Parameter order matches the table's column order, which ActionInfoDao.readEntity relies on
     * when it passes cursor columns by position.
     */
    public ActionInfo(Integer adType, Integer adId, Integer action, Integer count, String packageName, String appName, String date, Long expireDate) {
        this.adType = adType;
        this.adId = adId;
        this.action = action;
        this.count = count;
        this.packageName = packageName;
        this.appName = appName;
        this.date = date;
        this.expireDate = expireDate;
    }

    public Integer getAdType() {
        return adType;
    }

    public void setAdType(Integer adType) {
        this.adType = adType;
    }

    public void setExpireDate(Long expireDate) {
        this.expireDate = expireDate;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public Integer getAdId() {
        return adId;
    }

    public void setAdId(Integer adId) {
        this.adId = adId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public Integer getAction() {
        return action;
    }

    public void setAction(Integer action) {
        this.action = action;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    public String getDate() {
        return date;
    }

    public Long getExpireDate() {
        return expireDate;
    }
}
