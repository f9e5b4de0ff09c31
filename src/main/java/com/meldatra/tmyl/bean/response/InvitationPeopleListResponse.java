package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.PeopleVO;

import java.util.List;

/**
 * Response of family/v1/invitationPeopleList.
 */
public class InvitationPeopleListResponse {
    private List<PeopleVO> list;
    private boolean last;

    public List<PeopleVO> getList() {
        return list;
    }

    public boolean isLast() {
        return last;
    }
}
