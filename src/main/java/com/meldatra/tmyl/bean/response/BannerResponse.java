package com.meldatra.tmyl.bean.response;

/**
 * Response of home/v1/home/banner.
 */
public class BannerResponse {
}
