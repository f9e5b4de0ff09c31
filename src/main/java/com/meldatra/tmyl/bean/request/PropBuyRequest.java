/*
 * Names the prop to buy by pid, set once by the constructor.
 */
package com.meldatra.tmyl.bean.request;

/**
 * prop/v1/buyProp 的请求体
 */
public class PropBuyRequest {
    /**
     * The prop bought
     */
    private String pid;

    public PropBuyRequest(String pid) {
        this.pid = pid;
    }
}
