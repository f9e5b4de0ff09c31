package com.meldatra.tmyl.bean.request;

/**
 * room/v1/ownerAngelEffect 的请求体
 */
public class OwnerAngelEffectRequest {
}
