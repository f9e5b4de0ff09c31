/*
 * Room counterpart of the family red envelope request: a room id, the total coins and the envelope
 * count, all fixed by the constructor.
 */
package com.meldatra.tmyl.bean.request;

/**
 * room/v1/sendVoicePartyRedEnvelopes 的请求体
 */
public class SendVoicePartyRedEnvelopesRequest {
    /**
     * 房间id
     */
    private String roomId;
    /**
     * 红包金币
     */
    private int coins;
    /**
     * 红包个数
     */
    private int num;

    public SendVoicePartyRedEnvelopesRequest(String roomId, int coins, int num) {
        this.roomId = roomId;
        this.coins = coins;
        this.num = num;
    }
}
