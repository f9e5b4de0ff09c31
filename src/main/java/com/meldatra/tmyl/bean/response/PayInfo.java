/*
 * Collects the pay platform and the WeChat order through setters, then turns them into JSON in
 * toString, so that string is what gets handed on. Fields left unset stay null, and the output
 * follows whatever settings the shared Gson instance has.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.request.WeixinPayResult;
import com.meldatra.tmyl.comm.helper.GsonHelper;

/**
 * Pay data handed to the pay plugin; toString gives it as JSON.
 */
public class PayInfo {
    /**
     * WeChat pay order
     */
    private WeixinPayResult weixinPayResult;

    /**
     * Platform paid with
     */
    private PayPlatformType payPlatformType;

    public void setWeixinPayResult(WeixinPayResult weixinPayResult) {
        this.weixinPayResult = weixinPayResult;
    }

    public void setPayPlatformType(PayPlatformType payPlatformType) {
        this.payPlatformType = payPlatformType;
    }

    /**
     * Renders the whole object as JSON through the shared Gson instance.
     */
    @Override
    public String toString() {
        return GsonHelper.getInstance().getGson().toJson(this);
    }

    /**
     * Pay platform.
     */
    public enum PayPlatformType {
        WEIXIN;
    }
}
