package com.meldatra.tmyl.bean.response;

public class TopicVO {
    /**
     * Topic id
     */
    private String topicId;

    public String getTopicId() {
        return topicId;
    }
}
