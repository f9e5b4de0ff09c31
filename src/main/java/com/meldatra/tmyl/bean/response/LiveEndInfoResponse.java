/*
 * Summary shown when a live ends: the host, the lengths of live, mic and private time, the income,
 * and the viewer count. Times and income arrive as ready-made strings, so nothing here formats or
 * sums them; peopleCount is an int and reads 0 when absent. LeaveMicInfoResponse extends this
 * class, giving a guest who leaves the mic the same summary fields.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Response of room/v1/liveEndInfo.
 */
public class LiveEndInfoResponse {
    /**
     * Host nickname
     */
    private String nickname;

    /**
     * Host avatar url
     */
    private String avatar;

    /**
     * How long the live lasted, as shown
     */
    private String liveTime;

    /**
     * How long guests were on the mics, as shown
     */
    private String linkMicTime;

    /**
     * How long private dates lasted, as shown
     */
    private String privateTime;

    /**
     * Income of the live
     */
    private String income;

    /**
     * Viewers of the live
     */
    private int peopleCount;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public String getLinkMicTime() {
        return linkMicTime;
    }

    public String getPrivateTime() {
        return privateTime;
    }

    public String getIncome() {
        return income;
    }

    public int getPeopleCount() {
        return peopleCount;
    }
}
