package com.meldatra.tmyl.bean.response;

/**
 * Response of home/v1/breakSingle.
 */
public class BreakSingleResponse {
}
