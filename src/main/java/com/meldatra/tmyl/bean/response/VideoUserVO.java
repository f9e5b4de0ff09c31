/*
 * One video-date user of the list: id, nickname and per-minute price, each read through a getter.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Response of home/v1/videoDate/list.
 */
public class VideoUserVO {
    private String id;
    private String nickname;
    /**
     * Coins a minute of video chat costs
     */
    private int videoPrice;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * An int, so an unset price reads as 0 coins.
     */
    public int getVideoPrice() {
        return videoPrice;
    }
}
