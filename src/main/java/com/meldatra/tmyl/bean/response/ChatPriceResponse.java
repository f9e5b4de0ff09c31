/*
 * Holds the user's voice and video call prices and whether each call type is on, read through
 * plain getters. Nothing in the class assigns the fields, so an absent value reads as 0 or false.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Response of userCenter/v2/chatPrice: the user's voice and video call prices and whether each is on.
 */
public class ChatPriceResponse {
    /**
     * Voice call price, gold per minute.
     */
    private int voicePrice;

    /**
     * Video call price, gold per minute.
     */
    private int videoPrice;

    /**
     * Whether voice calls are taken.
     */
    private boolean enableVoiceCall;

    /**
     * Whether video calls are taken.
     */
    private boolean enableVideoCall;

    public int getVoicePrice() {
        return voicePrice;
    }

    public int getVideoPrice() {
        return videoPrice;
    }

    public boolean isEnableVoiceCall() {
        return enableVoiceCall;
    }

    public boolean isEnableVideoCall() {
        return enableVideoCall;
    }
}
