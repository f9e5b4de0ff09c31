package com.meldatra.tmyl.bean.vo;

/**
 * Qualified worker.
 */
public class QualifiedWorkerVO {
    private String userId;
    private String nickname;
    private boolean online;

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public boolean isOnline() {
        return online;
    }
}
