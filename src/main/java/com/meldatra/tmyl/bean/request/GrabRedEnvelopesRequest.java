/*
 * Carries a room id and an optional envelope id, both set once by the constructor; null is the
 * accepted value for the envelope.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 抢房间红包 request，envelopeId 为 null 时由服务端选取
 */
public class GrabRedEnvelopesRequest {

    /**
     * 房间id
     */
    private String roomId;

    /**
     * 红包id
     */
    private String envelopeId;

    public GrabRedEnvelopesRequest(String roomId, String envelopeId) {
        this.roomId = roomId;
        this.envelopeId = envelopeId;
    }
}
