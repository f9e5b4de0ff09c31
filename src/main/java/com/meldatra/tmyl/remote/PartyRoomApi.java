/*
 * Serves the party room model on the BaseRoomRemote base, forwarding the room list request and a
 * reminder call to the inherited api object.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.GetCallInfoRequest;
import com.meldatra.tmyl.bean.request.RoomRequest;
import com.meldatra.tmyl.bean.response.PartyRoomListResponse;
import com.meldatra.tmyl.contract.PartyRoomContract;

import io.reactivex.Observable;

public class PartyRoomApi extends BaseRoomRemote implements PartyRoomContract.Model {
    @Override
    public Observable<ApiResult<PartyRoomListResponse>> partyRoomList(RoomRequest request) {
        return api.partyRoomList(request);
    }

    @Override
    public Observable<ApiResult<Object>> reminder(GetCallInfoRequest request) {
        return api.reminder(request);
    }

}
