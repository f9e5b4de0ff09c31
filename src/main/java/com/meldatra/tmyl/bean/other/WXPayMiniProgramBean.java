/*
 * Holds the app id, user name and page path of the mini program that takes a payment. It has
 * getters only, so nothing in this class ever sets these fields.
 */
package com.meldatra.tmyl.bean.other;

import java.io.Serializable;

/**
 * WeChat mini program that takes the payment.
 */
public class WXPayMiniProgramBean implements Serializable {
    /**
     * App id.
     */
    private String appId;

    /**
     * Mini program original id.
     */
    private String userName;

    /**
     * Page path with the order.
     */
    private String path;

    public String getAppId() {
        return appId;
    }

    public String getUserName() {
        return userName;
    }

    public String getPath() {
        return path;
    }
}
