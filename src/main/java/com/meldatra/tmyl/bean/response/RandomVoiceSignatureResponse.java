package com.meldatra.tmyl.bean.response;

/**
 * Response of userCenter/v1/getRandomVoiceSignature.
 */
public class RandomVoiceSignatureResponse {
}
