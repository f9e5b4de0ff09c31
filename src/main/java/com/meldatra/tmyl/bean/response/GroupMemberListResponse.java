/*
 * Carries a family group's members; getMembers returns the held list, which stays null if the
 * response omits it.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.MemberListVO;

import java.util.List;

/**
 * Response of family/v1/getMemberList.
 */
public class GroupMemberListResponse {
    /**
     * Members of the group
     */
    private List<MemberListVO> members;

    public List<MemberListVO> getMembers() {
        return members;
    }
}
