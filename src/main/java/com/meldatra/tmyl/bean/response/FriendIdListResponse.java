/*
 * Carries the friends' user ids as plain strings, with no other user data.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

/**
 * Response of msg/v1/friendIdList.
 */
public class FriendIdListResponse {
    /**
     * User ids of the friends
     */
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
