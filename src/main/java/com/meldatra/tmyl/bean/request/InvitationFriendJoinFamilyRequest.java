package com.meldatra.tmyl.bean.request;

/**
 * 分享添加家族 request
 */
public class InvitationFriendJoinFamilyRequest {
}
