/*
 * Carries only the other user's id, which is set once in the constructor and never changed.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 添加好友 request，删除好友也用它，只带对方id
 */
public class AddFriendRequest {

    /**
     * 目标用户id
     */
    private String targetId;

    public AddFriendRequest(String targetId) {
        this.targetId = targetId;
    }
}
