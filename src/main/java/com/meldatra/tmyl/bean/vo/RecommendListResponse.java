package com.meldatra.tmyl.bean.vo;

import java.util.List;

/**
 * A page of the recommend list.
 */
public class RecommendListResponse {
    /**
     * List.
     */
    private List<RecommendVO> list;

    /**
     * Whether this is the last page.
     */
    private boolean last;

    public List<RecommendVO> getList() {
        return list;
    }

    public boolean isLast() {
        return last;
    }
}
