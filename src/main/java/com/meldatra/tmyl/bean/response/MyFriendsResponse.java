package com.meldatra.tmyl.bean.response;

/**
 * Response of msg/v1/myFriends.
 */
public class MyFriendsResponse {
}
