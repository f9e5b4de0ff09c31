package com.meldatra.tmyl.bean.request;

/**
 * userCenter/v1/feedback 的请求体
 */
public class FeedbackRequest {
}
