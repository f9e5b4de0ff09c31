package com.meldatra.tmyl.bean.response;

import java.util.List;

/**
 * Response of hostLevel/v1/getTeamInfo.
 */
public class MyTeamMemberResponse {
    private List<ViolationVO> list;
    private boolean last;

    public List<ViolationVO> getList() {
        return list;
    }

    public boolean isLast() {
        return last;
    }
}
