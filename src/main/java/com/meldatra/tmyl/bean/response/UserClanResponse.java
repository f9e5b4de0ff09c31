package com.meldatra.tmyl.bean.response;

/**
 * Response of clans/v1/userClan.
 */
public class UserClanResponse {
}
