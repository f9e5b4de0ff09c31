/*
 * One page of the moments home: the hot topics shown as word tips, and the moments themselves.
 * Either list is null when omitted.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

/**
 * Response of moment/v2/filter.
 */
public class MomentHomeResponse {
    /**
     * Hot topics
     */
    private List<TopicVO> wordTips;

    /**
     * Moments of the page
     */
    private List<MomentBean> momentList;

    public List<TopicVO> getWordTips() {
        return wordTips;
    }

    public List<MomentBean> getMomentList() {
        return momentList;
    }
}
