package com.meldatra.tmyl.bean.request;

/**
 * 获取首页话题列表 request
 */
public class WordTipRequest {
}
