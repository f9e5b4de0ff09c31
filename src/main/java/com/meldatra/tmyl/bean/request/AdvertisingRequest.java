/*
 * Request body naming one AdvertisingSpace whose configuration is wanted. The slot is set in the
 * constructor and has no setter.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.AdvertisingSpace;

/**
 * 广告位配置 request
 */
public class AdvertisingRequest {

    /**
     * 广告位
     */
    private AdvertisingSpace advertisingSpace;

    public AdvertisingRequest(AdvertisingSpace advertisingSpace) {
        this.advertisingSpace = advertisingSpace;
    }
}
