/*
 * Carries the chosen topic id in a final field that is set once, so the event can't change after
 * it is posted.
 */
package com.meldatra.tmyl.bean.rxbus;

/**
 * Posted when the moment filter changes: the topic the feed shows, null for all.
 */
public class MomentFilterEvent {
    private final String topicId;

    public MomentFilterEvent(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicId() {
        return topicId;
    }
}
