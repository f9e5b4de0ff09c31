package com.meldatra.tmyl.remote;

import com.comm.lib.network.ApiResult;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.PageResponse;
import com.meldatra.tmyl.bean.response.RoomFriends;
import com.meldatra.tmyl.contract.RoomFriendsContract;

import io.c.j_2;

/**
 * Model for room friends. The result is wrapped in PageResponse.
 */
public class RoomFriendsApi extends BaseRemote implements RoomFriendsContract.Model {
    @Override
    public j_2<ApiResult<PageResponse<RoomFriends>>> getRoomFriends(PagerRequest request) {
        // The PagerRequest is forwarded unchanged.
        return api.getRoomFriends(request);
    }
}
