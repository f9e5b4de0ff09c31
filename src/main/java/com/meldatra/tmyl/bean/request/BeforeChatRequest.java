/*
 * Check made before a private chat. It pairs the target user id with the imkit ChatSource entry
 * point, and both are fixed in the constructor.
 */
package com.meldatra.tmyl.bean.request;

import io.rong.imkit.model.ChatSource;

/**
 * 私聊前检查 request
 */
public class BeforeChatRequest {

    /**
     * 目标用户id
     */
    private String targetId;

    /**
     * 聊天入口
     */
    private ChatSource source;

    public BeforeChatRequest(String targetId, ChatSource source) {
        this.targetId = targetId;
        this.source = source;
    }
}
