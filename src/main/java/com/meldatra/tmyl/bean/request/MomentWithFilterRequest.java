/*
 * Paged moment list narrowed by a topic id, which stays null until its setter runs.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 按话题筛选动态 request
 */
public class MomentWithFilterRequest extends PagerRequest {

    /**
     * 话题id
     */
    private String topicId;

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }
}
