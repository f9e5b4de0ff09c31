/*
 * One page of blocked users as FriendVO items; the list is null until it is filled.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.FriendVO;

import java.util.List;

/**
 * Response of userCenter/v1/blackList: one page of the users the user blocked.
 */
public class BlackListResponse {
    private List<FriendVO> list;

    public List<FriendVO> getList() {
        return list;
    }
}
