/*
 * One page of the home recommend list plus a last-page flag. The flag is false when the key is
 * absent, so a page without it reads as not the last.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.RecommendVO;

import java.util.List;

/**
 * Response of home/v2/home/list: a page of the recommend list.
 */
public class HomeListResponse {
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
