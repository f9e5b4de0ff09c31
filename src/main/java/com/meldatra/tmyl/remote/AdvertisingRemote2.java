/*
 * Serves RoomAdContract.Model by passing an advertising request and a room list request straight
 * to the SAPI instance inherited from BaseRemote. It returns those Observables unchanged, with no
 * mapping or caching.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.AdvertisingRequest;
import com.meldatra.tmyl.bean.request.RoomListRequest;
import com.meldatra.tmyl.bean.response.RoomListResponse;
import com.meldatra.tmyl.bean.vo.AdvertisingVO;
import com.meldatra.tmyl.contract.RoomAdContract;

import io.reactivex.Observable;

public class AdvertisingRemote2 extends BaseRemote implements RoomAdContract.Model {
    @Override
    public Observable<ApiResult<AdvertisingVO>> getAdvertising(AdvertisingRequest request) {
        return api.getAdvertising(request);
    }

    @Override
    public Observable<ApiResult<RoomListResponse>> getRoomList(RoomListRequest request) {
        return api.getRoomList(request);
    }
}
