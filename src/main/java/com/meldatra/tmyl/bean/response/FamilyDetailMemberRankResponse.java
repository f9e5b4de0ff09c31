/*
 * Wraps one list of FamilyMemberVO entries, the same element type as the close-friend rank. The
 * list reads null when absent.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.FamilyMemberVO;
import java.util.List;

/**
 * Response of family/v1/queryFamilyMemberAndCloseFriendRank.
 */
public class FamilyDetailMemberRankResponse {
    private List<FamilyMemberVO> list;

    public List<FamilyMemberVO> getList() {
        return list;
    }
}
