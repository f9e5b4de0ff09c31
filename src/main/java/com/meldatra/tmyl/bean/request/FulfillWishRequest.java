package com.meldatra.tmyl.bean.request;

/**
 * wish/v1/fulfillWish 的请求体
 */
public class FulfillWishRequest {
}
