/*
 * Sends a file key for an album image, plus an optional portrait-rights answer that stays null
 * unless set; the key is fixed at construction, while the answer can be added afterward.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 相册图片 request（添加、删除共用）
 */
public class MediaKeyRequest {

    /**
     * 文件 key
     */
    private String key;

    /**
     * The user's answer to the portrait-rights question; null when not asked.
     */
    private Boolean agreeRightToPortrait;

    public MediaKeyRequest(String key) {
        this.key = key;
    }

    public void setAgreeRightToPortrait(Boolean agreeRightToPortrait) {
        this.agreeRightToPortrait = agreeRightToPortrait;
    }
}
