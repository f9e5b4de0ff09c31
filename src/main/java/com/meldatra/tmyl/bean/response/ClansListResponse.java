package com.meldatra.tmyl.bean.response;

/**
 * Response of clans/v1/clansList.
 */
public class ClansListResponse {
}
