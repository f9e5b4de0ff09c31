package com.meldatra.tmyl.bean.request;

/**
 * user/v1/updateAvatar 的请求体
 */
public class UpdateAvatarRequest {
}
