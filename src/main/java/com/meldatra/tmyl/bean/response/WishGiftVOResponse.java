package com.meldatra.tmyl.bean.response;

/**
 * Response of wish/v1/getWishes.
 */
public class WishGiftVOResponse {
}
