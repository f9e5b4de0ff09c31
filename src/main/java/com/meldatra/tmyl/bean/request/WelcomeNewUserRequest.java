/*
 * Names a room and the newly arrived user to welcome there, both fixed by the constructor.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 欢迎新用户 request
 */
public class WelcomeNewUserRequest {

    /**
     * 房间id
     */
    private String roomId;

    /**
     * 用户uid
     */
    private String uid;

    public WelcomeNewUserRequest(String roomId, String uid) {
        this.roomId = roomId;
        this.uid = uid;
    }
}
