/*
 * Model that fetches one page of room friends. The PagerRequest goes unchanged to the inherited
 * api service, whose result wraps the items in a PageResponse.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.PageResponse;
import com.meldatra.tmyl.bean.response.RoomFriends;
import com.meldatra.tmyl.contract.RoomFriendsContract;

import io.reactivex.Observable;

public class RoomFriendsApi extends BaseRemote implements RoomFriendsContract.Model {
    @Override
    public Observable<ApiResult<PageResponse<RoomFriends>>> getRoomFriends(PagerRequest request) {
        return api.getRoomFriends(request);
    }
}
