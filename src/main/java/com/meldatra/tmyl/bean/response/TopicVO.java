/*
 * Holds a topic's id and name, both Strings read only through getters.
 */
package com.meldatra.tmyl.bean.response;

public class TopicVO {
    /**
     * Topic id
     */
    private String topicId;

    public String getTopicId() {
        return topicId;
    }

    /**
     * Topic name
     */
    private String topicName;

    public String getTopicName() {
        return topicName;
    }
}
