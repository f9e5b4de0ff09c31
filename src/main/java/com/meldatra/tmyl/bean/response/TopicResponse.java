package com.meldatra.tmyl.bean.response;

/**
 * Response of moment/v2/getTopicList.
 */
public class TopicResponse {
}
