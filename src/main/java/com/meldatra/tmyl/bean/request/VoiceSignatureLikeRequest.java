package com.meldatra.tmyl.bean.request;

/**
 * 语音签名点赞 request
 */
public class VoiceSignatureLikeRequest {
}
