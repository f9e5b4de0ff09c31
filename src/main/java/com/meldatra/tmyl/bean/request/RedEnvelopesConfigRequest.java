package com.meldatra.tmyl.bean.request;

/**
 * room/v1/getRedEnvelopesConfig, family/v1/getRedEnvelopesConfig 的请求体
 */
public class RedEnvelopesConfigRequest {
}
