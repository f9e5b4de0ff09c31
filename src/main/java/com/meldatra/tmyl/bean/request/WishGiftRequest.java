package com.meldatra.tmyl.bean.request;

/**
 * wish/v1/addMyWish 的请求体
 */
public class WishGiftRequest {
}
