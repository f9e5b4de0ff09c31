/*
 * Collects the trade type, package name, package signature, order id and prepay id of a WeChat app
 * payment, to be handed back to the server. It has setters only and no getters, so every value
 * must be set before the object is handed on. Any value that is not set stays null.
 */
package com.meldatra.tmyl.bean.other;

/**
 * Result of a WeChat app pay handed back to the server.
 */
public class WxPayAppClientResult {
    /**
     * Trade type.
     */
    private String tradeType;

    /**
     * Pkg name.
     */
    private String pkgName;

    /**
     * Signature of the app package.
     */
    private String pkgSign;

    /**
     * Order id.
     */
    private String orderId;

    /**
     * Prepay id.
     */
    private String prepayId;

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setPkgSign(String pkgSign) {
        this.pkgSign = pkgSign;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }
}
