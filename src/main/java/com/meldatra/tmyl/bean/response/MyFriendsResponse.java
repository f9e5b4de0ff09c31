/*
 * Wraps one page of friend-tab users as FriendVO rows; the list is null when the response omits
 * it.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.FriendVO;

import java.util.List;

/**
 * Response of msg/v1/myFriends: one page of the tab's users.
 */
public class MyFriendsResponse {
    private List<FriendVO> list;

    public List<FriendVO> getList() {
        return list;
    }
}
