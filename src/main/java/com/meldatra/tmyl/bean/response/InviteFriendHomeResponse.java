package com.meldatra.tmyl.bean.response;

/**
 * Response of invite/friend/home.
 */
public class InviteFriendHomeResponse {
}
