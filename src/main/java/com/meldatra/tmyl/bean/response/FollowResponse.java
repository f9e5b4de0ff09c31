/*
 * After a follow, tells whether the two users now follow each other.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Response of user/v2/follow.
 */
public class FollowResponse {
    /**
     * Both users follow each other
     */
    private boolean mutualFollow;

    public boolean isMutualFollow() {
        return mutualFollow;
    }
}
