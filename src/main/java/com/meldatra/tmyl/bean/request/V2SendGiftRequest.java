/*
 * Describes one gift send: which gift, how many, to which users, and in which room or group. Every
 * field is set through its own setter and keeps its default (null, 0 or false) until then. A
 * caller fills only what the send needs, such as bagSend with a null gid for a bag gift.
 */
package com.meldatra.tmyl.bean.request;

import java.util.List;

/**
 * 送礼 request（gift 模块）
 */
public class V2SendGiftRequest {

    /**
     * 礼物id，背包礼物可为 null
     */
    private String gid;

    /**
     * 数量
     */
    private int num;

    /**
     * 用户id列表
     */
    private List<String> userIds;

    /**
     * 房间id
     */
    private String roomId;

    /**
     * 是否背包赠送
     */
    private boolean bagSend;

    /**
     * 群id
     */
    private String groupId;

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setUserIds(List<String> userIds) {
        this.userIds = userIds;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setBagSend(boolean bagSend) {
        this.bagSend = bagSend;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
