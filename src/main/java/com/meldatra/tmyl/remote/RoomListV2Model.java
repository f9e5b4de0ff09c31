/*
 * Fetches the room list through the same api call as RoomListModel but under RoomListV2Contract.
 * CheckInModel extends this class and inherits the method.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.RoomListRequest;
import com.meldatra.tmyl.bean.response.RoomListResponse;
import com.meldatra.tmyl.contract.RoomListV2Contract;

import io.reactivex.Observable;

public class RoomListV2Model extends BaseRemote implements RoomListV2Contract.Model {
    @Override
    public Observable<ApiResult<RoomListResponse>> getRoomList(RoomListRequest request) {
        return api.getRoomList(request);
    }
}
