package com.meldatra.tmyl.bean.response;

/**
 * Response of gift/v1/getGiftWall.
 */
public class GiftWallResponse {
}
