package com.meldatra.tmyl.bean.response;

/**
 * Response of room/v1/grabVoicePartyRedEnvelope, family/v1/grabRedEnvelope.
 */
public class GrabRedEnvelopesResponse {
}
