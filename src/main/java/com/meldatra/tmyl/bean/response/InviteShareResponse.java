package com.meldatra.tmyl.bean.response;

/**
 * Response of invite/friend/shareInfo, invite/team/shareInfo.
 */
public class InviteShareResponse {
}
