package com.meldatra.tmyl.bean.request;

/**
 * room/v1/sendVoicePartyRedEnvelopes 的请求体
 */
public class SendVoicePartyRedEnvelopesRequest {
}
