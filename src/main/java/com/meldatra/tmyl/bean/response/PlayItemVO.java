/*
 * One song of the KTV play list, with who ordered it, its code, its play status and its download
 * progress. Only playStatus and progress have setters, so they are the fields updated in place;
 * fork takes a snapshot when a separate copy is needed.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.PlayStatus;

/**
 * Song of the room's KTV play list.
 */
public class PlayItemVO {
    /**
     * User who ordered the song
     */
    private String userId;

    /**
     * Song name
     */
    private String name;

    /**
     * Song code
     */
    private String songCode;

    /**
     * Play status
     */
    private PlayStatus playStatus;

    /**
     * Progress of the download, 0-100
     */
    private int progress;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getSongCode() {
        return songCode;
    }

    public PlayStatus getPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(PlayStatus playStatus) {
        this.playStatus = playStatus;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * A copy of this item, so that later changes to the list item do not reach the copy.
     */
    public PlayItemVO fork() {
        // Copies field by field. Every field is a String, an enum or an int, so this shallow copy
        // shares nothing mutable, and setting status or progress on one object never shows in the
        // other.
        PlayItemVO copy = new PlayItemVO();
        copy.userId = userId;
        copy.name = name;
        copy.songCode = songCode;
        copy.playStatus = playStatus;
        copy.progress = progress;
        return copy;
    }
}
