/*
 * Describes one greeting message: an id, its text or uploaded voice object name, its
 * GreetMessageType and a local file path.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.GreetMessageType;

/**
 * 打招呼消息 request
 */
public class GreetMessageRequest {

    /**
     * id
     */
    private String id;

    /**
     * 消息内容，语音为上传后的对象名
     */
    private String message;

    /**
     * 类型
     */
    private GreetMessageType type;

    /**
     * 语音的本地文件路径
     */
    private String localPath;

    public void setId(String id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Unlike id and message, which only have setters, type can be read back after it is set.
     */
    public GreetMessageType getType() {
        return type;
    }

    public void setType(GreetMessageType type) {
        this.type = type;
    }

    public String getLocalPath() {
        return localPath;
    }
}
