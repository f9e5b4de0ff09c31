/*
 * One request shape serves both joining and leaving a team: the join flag picks the action and
 * defaults to false, which means leave.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 加入/离开团队 request
 */
public class JoinOrLeftTeamRequest {

    /**
     * 团队房主id
     */
    private String owner;

    /**
     * true 加入，false 离开
     */
    private boolean join;

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setJoin(boolean join) {
        this.join = join;
    }
}
