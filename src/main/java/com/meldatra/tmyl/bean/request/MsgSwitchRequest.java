/*
 * Names the MsgSwitchType of the notification switch to toggle; the type is fixed at construction.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.MsgSwitchType;

/**
 * 消息通知开关 request
 */
public class MsgSwitchRequest {

    /**
     * 类型
     */
    private MsgSwitchType type;

    public MsgSwitchRequest(MsgSwitchType type) {
        this.type = type;
    }
}
