package com.meldatra.tmyl.bean.response;

/**
 * Response of family/v1/getRedEnvelopesList.
 */
public class RedEnvelopesListResponse {
}
