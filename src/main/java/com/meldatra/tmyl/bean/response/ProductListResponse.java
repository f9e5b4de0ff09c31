package com.meldatra.tmyl.bean.response;

/**
 * Response of product/v1/list.
 */
public class ProductListResponse {
}
