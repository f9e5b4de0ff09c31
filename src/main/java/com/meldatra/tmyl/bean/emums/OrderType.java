/*
 * The payment channel an order goes through, one of two channels.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * Payment channel of an order.
 */
public enum OrderType {
    WEIXIN_APP,
    ALIPAY;
}
