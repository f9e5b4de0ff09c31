/*
 * Wraps the members as FamilyMemberVO entries under the name members, not list as in the rank
 * responses.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.FamilyMemberVO;
import java.util.List;

/**
 * Response of family/v1/getMemberList.
 */
public class FamilyMemberListResponse {
    private List<FamilyMemberVO> members;

    public List<FamilyMemberVO> getMembers() {
        return members;
    }
}
