/*
 * Carries one file key, which stays null until setKey runs.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 语音签名 request
 */
public class VoiceSignatureRequest {

    /**
     * 文件 key
     */
    private String key;

    public void setKey(String key) {
        this.key = key;
    }
}
