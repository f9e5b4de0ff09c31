/*
 * Alipay order result read through getters. alipayType says which of the four AlipayType modes
 * applies, and that decides whether payDetail holds a link or an app order string.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 支付宝下单结果
 */
public class AlipayResult {

    /**
     * 支付方式
     */
    private AlipayType alipayType;

    /**
     * 支付详情：H5 链接、支付宝 app 订单串或生活号链接
     */
    private String payDetail;

    public AlipayType getAlipayType() {
        return alipayType;
    }

    public String getPayDetail() {
        return payDetail;
    }

    /**
     * 支付宝支付方式
     */
    public enum AlipayType {
        ALIPAY_H5, ALIPAY_HUICHAO, ALIPAY_APP, ALIPAY_LIFE
    }
}
