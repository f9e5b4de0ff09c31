package com.meldatra.tmyl.bean.response;

/**
 * Response of moment/v2/getTopicList: the topics.
 */
public class TopicResponse extends PageResponse<TopicVO> {
}
