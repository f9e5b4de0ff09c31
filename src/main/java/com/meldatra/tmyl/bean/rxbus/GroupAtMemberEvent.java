/*
 * Carries the group id and the nickname to mention. Both are set once in the constructor and read
 * back through getters.
 */
package com.meldatra.tmyl.bean.rxbus;

/**
 * Asks the group chat to insert "@nickname ".
 */
public class GroupAtMemberEvent {
    /**
     * Group id.
     */
    private String targetId;

    /**
     * Nickname of the member to mention.
     */
    private String nickname;

    /**
     * targetId tells a receiver which group chat the mention belongs to.
     */
    public GroupAtMemberEvent(String targetId, String nickname) {
        this.targetId = targetId;
        this.nickname = nickname;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getNickname() {
        return nickname;
    }
}
