/*
 * Paged team list whose int subType is fixed by the constructor.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 我的团队 request
 */
public class MyTeamRequest extends PagerRequest {

    /**
     * 团队子类型
     */
    private int subType;

    public MyTeamRequest(int subType) {
        this.subType = subType;
    }
}
