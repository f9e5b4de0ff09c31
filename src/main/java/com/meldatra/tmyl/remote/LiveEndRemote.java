/*
 * Supplies LiveEndContract.Presenter with two separate lookups, the live-end info and the
 * leave-mic info, each built by forwarding the caller's request to the inherited api.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.LeaveMicInfoRequest;
import com.meldatra.tmyl.bean.request.LiveEndInfoRequest;
import com.meldatra.tmyl.bean.response.LeaveMicInfoResponse;
import com.meldatra.tmyl.bean.response.LiveEndInfoResponse;
import com.meldatra.tmyl.contract.LiveEndContract;

import io.reactivex.Observable;

public class LiveEndRemote extends BaseRemote implements LiveEndContract.Presenter {

    @Override
    public Observable<ApiResult<LiveEndInfoResponse>> getLiveEndInfo(LiveEndInfoRequest request) {
        return api.getLiveEndInfo(request);
    }

    /**
     * Shares no state with getLiveEndInfo, so the two calls can be made in either order or alone.
     */
    @Override
    public Observable<ApiResult<LeaveMicInfoResponse>> getLeaveMicInfo(LeaveMicInfoRequest request) {
        return api.getLeaveMicInfo(request);
    }
}
