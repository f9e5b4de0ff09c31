/*
 * Builds a heartbeat payload with a fixed type tag, the room id it is given and, only while a user
 * is logged in, the session token, and renders it as JSON through the shared Gson helper.
 */
package com.meldatra.tmyl.message.content;

import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.comm.helper.GsonHelper;

/**
 * 心跳包内容
 */

public class HeartBeatMsg{
    /**
     * 心跳包标识
     */
    private static final String HEARTBEAT_MSG_TYPE = "netty:HeartBeatMsg";
    private final String type;
    private String token;
    private String rid;

    public HeartBeatMsg(String rongId) {
        type = HEARTBEAT_MSG_TYPE;
        if (UserSession.getInstance().isLoggedIn()) {
            token = UserSession.getInstance().getUserInfo().getToken();
        }
        rid = rongId;
    }

    @Override
    public String toString() {
        return GsonHelper.getInstance().getGson().toJson(this);
    }
}
