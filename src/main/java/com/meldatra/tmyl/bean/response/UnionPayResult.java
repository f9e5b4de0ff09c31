package com.meldatra.tmyl.bean.response;

/**
 * Response of pay/union.
 */
public class UnionPayResult {
}
