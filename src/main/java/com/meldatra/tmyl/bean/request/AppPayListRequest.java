/*
 * Serializable pair of a payment password and a payment channel, both fixed in the constructor.
 * Only the channel has a getter, so this class never hands the password back out.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.OrderType;
import java.io.Serializable;

/**
 * 应用内支付渠道列表 request，作为 extra 传给支付页
 */
public class AppPayListRequest implements Serializable {

    /**
     * 支付密码
     */
    private String password;

    /**
     * 支付渠道
     */
    private OrderType payChannel;

    public OrderType getPayChannel() {
        return payChannel;
    }

    public AppPayListRequest(String password, OrderType payChannel) {
        this.password = password;
        this.payChannel = payChannel;
    }
}
