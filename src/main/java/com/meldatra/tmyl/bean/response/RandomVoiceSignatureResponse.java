/*
 * A single text field, read through getContent, null if never assigned.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Response of userCenter/v1/getRandomVoiceSignature.
 */
public class RandomVoiceSignatureResponse {
    /**
     * The text to read out for the voice signature.
     */
    private String content;

    public String getContent() {
        return content;
    }
}
