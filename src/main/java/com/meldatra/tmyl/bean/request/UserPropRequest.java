package com.meldatra.tmyl.bean.request;

/**
 * 使用道具 request
 */
public class UserPropRequest {
}
