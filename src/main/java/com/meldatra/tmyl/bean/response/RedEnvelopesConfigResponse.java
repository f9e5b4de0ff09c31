package com.meldatra.tmyl.bean.response;

/**
 * Response of room/v1/getRedEnvelopesConfig, family/v1/getRedEnvelopesConfig.
 */
public class RedEnvelopesConfigResponse {
}
