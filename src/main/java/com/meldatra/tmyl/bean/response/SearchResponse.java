package com.meldatra.tmyl.bean.response;

/**
 * Response of home/v1/home/search.
 */
public class SearchResponse {
}
