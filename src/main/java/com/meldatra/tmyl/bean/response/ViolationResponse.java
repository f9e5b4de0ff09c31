/*
 * One page of team violation records; isLast marks the final page, so paging can stop once it
 * returns true.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

/**
 * Response of anchorCenter/v1/myTeam/violationList.
 */
public class ViolationResponse {
    /**
     * Violations of the page
     */
    private List<ViolationVO> list;

    /**
     * This is the last page
     */
    private boolean last;

    /**
     * Returns the held list itself, or null when the page carried none.
     */
    public List<ViolationVO> getList() {
        return list;
    }

    public boolean isLast() {
        return last;
    }
}
