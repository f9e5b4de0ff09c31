/*
 * Voice message request tied to one call record, which the constructor fixes.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 发送语音留言 request
 */
public class AnchorCommentRequest {
    /**
     * 通话记录 id
     */
    private String recordId;

    /**
     * 语音文件 key
     */
    private String key;

    public AnchorCommentRequest(String recordId) {
        this.recordId = recordId;
    }

    /**
     * The key is not part of the constructor, so it must be set separately before the request is
     * sent.
     */
    public void setKey(String key) {
        this.key = key;
    }
}
