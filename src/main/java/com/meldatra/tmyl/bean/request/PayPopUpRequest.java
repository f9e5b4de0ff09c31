/*
 * Describes a payment popup by product id, red packet id and PayScene; each is set separately and
 * stays null if its setter is never called.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.PayScene;

/**
 * 支付弹窗 request
 */
public class PayPopUpRequest {

    /**
     * 商品id
     */
    private String pid;

    /**
     * 红包id
     */
    private String rid;

    /**
     * 支付场景
     */
    private PayScene payScene;

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setPayScene(PayScene payScene) {
        this.payScene = payScene;
    }
}
