/*
 * Names the room whose private date is billed; fixed at construction.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 私密约会计费 request
 */
public class PriDateCostRequest {

    /**
     * 房间id
     */
    private String roomId;

    public PriDateCostRequest(String roomId) {
        this.roomId = roomId;
    }
}
