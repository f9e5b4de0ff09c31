/*
 * Carries eight on/off switches for the 1-to-1 chat screen, each read by its own getter. Some
 * switches hide a control when true and others show one. A missing value reads as false, so
 * hide-type controls stay shown and show-type controls stay hidden.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Switches of the 1-to-1 chat screen.
 */
public class ChatSwitchConfig {
    /**
     * Hide the input bar
     */
    private boolean hideBottomSendBox;

    /**
     * Show the phrase button
     */
    private boolean phrase;

    /**
     * Hide the gift button
     */
    private boolean hideSendGift;

    /**
     * Hide the picture button
     */
    private boolean hideSendPicMsg;

    /**
     * Hide the call button
     */
    private boolean hideCall;

    /**
     * Show quick replies
     */
    private boolean showQuickReply;

    /**
     * Hide the "next unread" jump
     */
    private boolean hideNextUnRead;

    /**
     * Show the super first-charge banner
     */
    private boolean superFirstCharge;

    public boolean isHideBottomSendBox() {
        return hideBottomSendBox;
    }

    /**
     * True shows the phrase button, the reverse of the hide-named switches.
     */
    public boolean isPhrase() {
        return phrase;
    }

    public boolean isHideSendGift() {
        return hideSendGift;
    }

    public boolean isHideSendPicMsg() {
        return hideSendPicMsg;
    }

    public boolean isHideCall() {
        return hideCall;
    }

    public boolean isShowQuickReply() {
        return showQuickReply;
    }

    public boolean isHideNextUnRead() {
        return hideNextUnRead;
    }

    public boolean isSuperFirstCharge() {
        return superFirstCharge;
    }
}
