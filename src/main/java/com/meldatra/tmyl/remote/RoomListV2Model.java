package com.meldatra.tmyl.remote;

import com.comm.lib.net.ApiResult;
import com.meldatra.tmyl.bean.request.RoomListRequest;
import com.meldatra.tmyl.bean.response.RoomListResponse;
import com.meldatra.tmyl.contract.RoomListV2Contract;

import io.c.j_2;

/**
 * Same call as RoomListModel; CheckInModel extends this class and so also offers getRoomList.
 */
public class RoomListV2Model extends BaseRemote implements RoomListV2Contract.Model {
    @Override
    public j_2<ApiResult<RoomListResponse>> getRoomList(RoomListRequest request) {
        return api.getRoomList(request);
    }
}
