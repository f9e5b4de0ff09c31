package com.meldatra.tmyl.bean.request;

/**
 * 获取当前在线的直播主播 request
 */
public class LiveRequest {
}
