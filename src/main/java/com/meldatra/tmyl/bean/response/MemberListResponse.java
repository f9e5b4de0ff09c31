/*
 * One page of room members as SPUser rows; isLast reads false when the key is missing, so such a
 * page counts as not the last.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

/**
 * Response of room/v1/roomMembers, room/v1/memberList.
 */
public class MemberListResponse {
    /**
     * Users of the page
     */
    private List<SPUser> list;

    /**
     * This is the last page
     */
    private boolean last;

    public List<SPUser> getList() {
        return list;
    }

    public boolean isLast() {
        return last;
    }
}
