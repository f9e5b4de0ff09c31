/*
 * Carries an advertising slot and a signing SHA-1, together with the fixed package name, for an ad
 * request.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.AdvertisingSpace;

/**
 * 字节跳动广告 request
 */
public class AdsByteDanceRequest {

    /**
     * 广告位
     */
    private AdvertisingSpace advertisingSpace;

    /**
     * Android手机签名
     */
    private String sha1;

    /**
     * 本包名
     */
    private String pkgName = "example.nightchat.app";

    /**
     * Both arguments are stored as given, with no null checks.
     */
    public AdsByteDanceRequest(AdvertisingSpace advertisingSpace,String sha1) {
        this.advertisingSpace = advertisingSpace;
        this.sha1 = sha1;
    }
}
