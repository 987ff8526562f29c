/*
 * Holds one AD_HINGE row: an ad id, a lastAdId, an isOver flag, and an ad type and category pair,
 * each in a wrapper type so that null stands for a SQL NULL. AdHingeDao fills it through the full
 * constructor, whose parameter order matches the table's columns, and reads it through the
 * getters.
 */
package com.fw.tzo.db.dao;

public class AdHinge {

    private Integer adId;
    private Integer lastAdId;
    private Boolean isOver;
    private Integer adType;
    private Integer category;

    public AdHinge() {
    }

    public AdHinge(Integer adId, Integer lastAdId, Boolean isOver, Integer adType, Integer category) {
        this.adId = adId;
        this.lastAdId = lastAdId;
        this.isOver = isOver;
        this.adType = adType;
        this.category = category;
    }

    public Integer getAdId() {
        return adId;
    }

    public void setIsOver(Boolean isOver) {
        this.isOver = isOver;
    }

    public void setAdId(Integer adId) {
        this.adId = adId;
    }

    public Integer getLastAdId() {
        return lastAdId;
    }

    public void setLastAdId(Integer lastAdId) {
        this.lastAdId = lastAdId;
    }

    public Boolean getIsOver() {
        return isOver;
    }

    public void setAdType(Integer adType) {
        this.adType = adType;
    }

    public Integer getAdType() {
        return adType;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }

    public Integer getCategory() {
        return category;
    }
}
