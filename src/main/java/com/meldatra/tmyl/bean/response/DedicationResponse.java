package com.meldatra.tmyl.bean.response;

import java.util.List;

/**
 * Response of anchorCenter/v1/myTeam/dedicationList.
 */
public class DedicationResponse {
    private List<ViolationVO> list;
    private boolean last;

    public List<ViolationVO> getList() {
        return list;
    }

    public boolean isLast() {
        return last;
    }
}
