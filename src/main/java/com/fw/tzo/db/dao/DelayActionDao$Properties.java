package com.fw.tzo.db.dao;

import de.greenrobot.dao.Property;

/**
 * Ordinals match the column positions that readEntity reads. The false flag marks that none of
 * these is a primary key.
 */
public class DelayActionDao$Properties {
    public final static Property Action = new Property(0, Integer.class, "action", false, "ACTION");
    public final static Property AdType = new Property(1, Integer.class, "adType", false, "AD_TYPE");
    public final static Property Delay = new Property(2, Integer.class, "delay", false, "DELAY");
}
