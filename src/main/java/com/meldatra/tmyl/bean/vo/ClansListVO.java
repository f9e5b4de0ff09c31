/*
 * A recommend list item that adds a list of ClansVo tribes to the RecommendVO it extends.
 */
package com.meldatra.tmyl.bean.vo;

import java.util.List;

/**
 * Recommend list item holding chat tribes.
 */
public class ClansListVO extends RecommendVO {
    /**
     * Clans vo list.
     */
    private List<ClansVo> clansVoList;

    public List<ClansVo> getClansVoList() {
        return clansVoList;
    }
}
