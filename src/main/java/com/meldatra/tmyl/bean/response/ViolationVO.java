/*
 * One violation record: the violator's uid, their nickname and what they did, each a String with a
 * getter only.
 */
package com.meldatra.tmyl.bean.response;

public class ViolationVO {
    /**
     * User id of the violator
     */
    private String uid;

    public String getUid() {
        return uid;
    }

    /**
     * Member nickname
     */
    private String nickname;

    public String getNickname() {
        return nickname;
    }

    /**
     * What the member did
     */
    private String content;

    public String getContent() {
        return content;
    }
}
