package com.meldatra.tmyl.bean.request;

/**
 * 翻牌视频封面 request
 */
public class FindVideoCoverRequest {
}
