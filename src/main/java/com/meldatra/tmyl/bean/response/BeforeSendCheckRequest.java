/*
 * Gathers a message that is about to be sent, for a pre-send check. The target, chat type, message
 * type, text, top-friend flag and confirmation flag come from the caller, and a gyroscope reading
 * is added.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.ChatType;
import com.meldatra.tmyl.bean.vo.Gyroscope;
import com.meldatra.tmyl.comm.GyroscopeSensorManager;
import com.meldatra.tmyl.message.content.MsgType;

/**
 * 发送消息审核 request
 */
public class BeforeSendCheckRequest {
    /**
     * 会话目标id
     */
    private String targetId;

    /**
     * 聊天种类
     */
    private ChatType chatType;

    /**
     * 消息体类型
     */
    private MsgType msgType;

    /**
     * 消息文本
     */
    private String content;

    /**
     * 陀螺仪
     */
    private Gyroscope gyroscope;

    /**
     * 已添加为置顶好友
     */
    private boolean setTop;

    /**
     * 是否二次确认发送消息  二次确认该参数传true
     */
    private boolean confirm;

    public BeforeSendCheckRequest(String targetId,
                                  ChatType chatType,
                                  MsgType msgType,
                                  String content,
                                  boolean setTop,
                                  boolean confirm) {
        // The gyroscope value is taken from GyroscopeSensorManager at construction, so it reflects
        // the sensor state at the moment the request object is built.
        this.gyroscope = GyroscopeSensorManager.getInstance().getGyroscope();
        this.targetId = targetId;
        this.chatType = chatType;
        this.msgType = msgType;
        this.content = content;
        this.setTop = setTop;
        this.confirm = confirm;
    }
}
