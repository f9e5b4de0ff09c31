package com.meldatra.tmyl.bean.request;

/**
 * msg/v1/guestLike 的请求体
 */
public class GuestLikeRequest {
}
