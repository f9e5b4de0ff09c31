/*
 * Wraps a single pid for the red packet lookup, set by the constructor.
 */
package com.meldatra.tmyl.bean.request;

/**
 * other/v1/getMyRedPackage 的请求体
 */
public class RedPackageRequest {
    /**
     * 支付项id
     */
    private String pid;

    public RedPackageRequest(String pid) {
        this.pid = pid;
    }
}
