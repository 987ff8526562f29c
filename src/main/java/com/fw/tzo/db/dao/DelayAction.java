/*
 * Plain row holder for the DELAY_ACTION table: three nullable Integer columns for action, ad type
 * and delay, which DelayActionDao reads and writes by position.
 */
package com.fw.tzo.db.dao;

public class DelayAction {
    
    private Integer action;
    private Integer adType;
    private Integer delay;

    public DelayAction() {
    }
    
    /**
     * Argument order matches the column order in which DelayActionDao.readEntity reads the cursor.
     */
    public DelayAction(Integer action, Integer adType, Integer delay) {
        this.action = action;
        this.adType = adType;
        this.delay = delay;
    }

    public Integer getAction() {
        return action;
    }

    public void setAction(Integer action) {
        this.action = action;
    }

    public Integer getAdType() {
        return adType;
    }

    public void setAdType(Integer adType) {
        this.adType = adType;
    }

    public Integer getDelay() {
        return delay;
    }

    public void setDelay(Integer delay) {
        this.delay = delay;
    }

}
