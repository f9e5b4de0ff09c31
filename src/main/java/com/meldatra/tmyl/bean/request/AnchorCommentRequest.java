package com.meldatra.tmyl.bean.request;

/**
 * 发送语音留言 request
 */
public class AnchorCommentRequest {
}
