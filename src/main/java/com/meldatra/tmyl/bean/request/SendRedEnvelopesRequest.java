/*
 * Describes one family red envelope send: the family, the total coins, how many envelopes and
 * their type. The constructor fixes all four and takes the two ints as given.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.RedEnvelopeType;

/**
 * family/v1/sendRedEnvelopes 的请求体
 */
public class SendRedEnvelopesRequest {
    /**
     * 家族id
     */
    private String familyId;
    /**
     * 红包金币
     */
    private int coins;
    /**
     * 红包个数
     */
    private int num;
    /**
     * 红包类型
     */
    private RedEnvelopeType redEnvelopeType;

    public SendRedEnvelopesRequest(String familyId, int coins, int num, RedEnvelopeType redEnvelopeType) {
        this.familyId = familyId;
        this.coins = coins;
        this.num = num;
        this.redEnvelopeType = redEnvelopeType;
    }
}
