package com.meldatra.tmyl.remote;

import com.comm.lib.net.ApiResult;
import com.meldatra.tmyl.bean.request.RoomListRequest;
import com.meldatra.tmyl.bean.response.RoomListResponse;
import com.meldatra.tmyl.contract.RoomListContract;

import io.c.j_2;

/**
 * Room list model; RoomListV2Model makes the identical api.getRoomList call for its own contract.
 */
public class RoomListModel extends BaseRemote implements RoomListContract.Model {
    @Override
    public j_2<ApiResult<RoomListResponse>> getRoomList(RoomListRequest request) {
        return api.getRoomList(request);
    }
}
