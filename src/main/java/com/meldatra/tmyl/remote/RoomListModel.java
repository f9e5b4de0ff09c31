/*
 * Fetches the room list by forwarding the RoomListRequest to the inherited api. RoomListV2Model
 * has the same body under its V2 contract.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.RoomListRequest;
import com.meldatra.tmyl.bean.response.RoomListResponse;
import com.meldatra.tmyl.contract.RoomListContract;

import io.reactivex.Observable;

public class RoomListModel extends BaseRemote implements RoomListContract.Model {
    @Override
    public Observable<ApiResult<RoomListResponse>> getRoomList(RoomListRequest request) {
        return api.getRoomList(request);
    }
}
