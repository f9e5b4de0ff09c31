package com.meldatra.tmyl.bean.vo;

/**
 * Review state of the user's avatar.
 */
public class AvatarAuthenticationStatusVO {
}
