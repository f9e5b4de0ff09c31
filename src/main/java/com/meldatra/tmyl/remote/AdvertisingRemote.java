/*
 * Supplies the advertising and room-top data for RoomTopContract.Presenter by returning the
 * inherited api's observables unchanged, so scheduling and subscription are left to the caller.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.AdvertisingRequest;
import com.meldatra.tmyl.bean.response.RoomTopResponse;
import com.meldatra.tmyl.bean.vo.AdvertisingVO;
import com.meldatra.tmyl.contract.RoomTopContract;

import io.reactivex.Observable;

public class AdvertisingRemote extends BaseRemote implements RoomTopContract.Presenter{
    @Override
    public Observable<ApiResult<AdvertisingVO>> getAdvertising(final AdvertisingRequest request) {
        // The caller's request goes through as given, with no checks or defaults added here.
        return api.getAdvertising(request);
    }

    @Override
    public Observable<ApiResult<RoomTopResponse>> getRoomTop() {
        return api.getRoomTop();
    }
}
