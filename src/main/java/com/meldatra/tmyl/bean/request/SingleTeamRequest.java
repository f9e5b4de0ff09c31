/*
 * Carries the two ids rid and pid, both fixed by the constructor.
 */
package com.meldatra.tmyl.bean.request;

/**
 * room/v1/singleTeam 的请求体
 */
public class SingleTeamRequest {
    private String rid;
    private String pid;

    public SingleTeamRequest(String rid, String pid) {
        this.rid = rid;
        this.pid = pid;
    }
}
