/*
 * A Serializable picture ad: the image to show, plus a jump link and an AdJumpScene that describe
 * what a click opens.
 */
package com.meldatra.tmyl.bean.vo;

import java.io.Serializable;

/**
 * A picture ad and where a click on it goes.
 */
public class AdsPictureVO implements Serializable {
    /**
     * Image url.
     */
    private String imageUrl;

    /**
     * Page a click opens.
     */
    private String jumpLink;

    /**
     * What a click opens.
     */
    private AdJumpScene adJumpScene;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getJumpLink() {
        return jumpLink;
    }

    public AdJumpScene getAdJumpScene() {
        return adJumpScene;
    }

    /**
     * Only one scene is defined, so the field can hold only that value or null.
     */
    public enum AdJumpScene {
        ROOM_VOICE_RANK
    }
}
