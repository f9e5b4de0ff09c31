/*
 * Holds the three ids needed to load a Pangle rewarded video ad. It implements Serializable, so it
 * can be passed whole through Java serialization.
 */
package com.meldatra.tmyl.bean.vo;

import java.io.Serializable;

/**
 * A ByteDance (Pangle) rewarded video ad.
 */
public class AdsByteDanceVO implements Serializable {
    /**
     * Pangle app id.
     */
    private String appId;

    /**
     * Ad slot id.
     */
    private String adCodeId;

    /**
     * Our ad id, passed back as media extra.
     */
    private String advertisingId;

    public String getAppId() {
        return appId;
    }

    public String getAdCodeId() {
        return adCodeId;
    }

    /**
     * Our own ad id, kept apart from the Pangle ids above.
     */
    public String getAdvertisingId() {
        return advertisingId;
    }
}
