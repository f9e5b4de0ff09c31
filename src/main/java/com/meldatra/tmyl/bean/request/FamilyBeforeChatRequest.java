/*
 * Check made before a family chat. It carries only the target user id, given at construction.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 家族群聊前检查 request
 */
public class FamilyBeforeChatRequest {

    /**
     * 目标用户id
     */
    private String targetId;

    public FamilyBeforeChatRequest(String targetId) {
        this.targetId = targetId;
    }
}
