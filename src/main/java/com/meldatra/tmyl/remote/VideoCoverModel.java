/*
 * Updates and queries a user's video covers on top of BaseCoverModel, forwarding each request
 * unchanged to the inherited api.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.FindVideoCoverRequest;
import com.meldatra.tmyl.bean.request.UpdateVideoCoverRequest;
import com.meldatra.tmyl.bean.response.FindVideoCoversResponse;
import com.meldatra.tmyl.bean.response.UpdateVideoCoverResponse;
import com.meldatra.tmyl.contract.VideoCoverContract;

import io.reactivex.Observable;

public class VideoCoverModel extends BaseCoverModel implements VideoCoverContract.VideoCoverModel {

    @Override
    public Observable<ApiResult<UpdateVideoCoverResponse>> updateVideoCoverByUser(UpdateVideoCoverRequest request) {
        return api.updateVideoCoverByUser(request);
    }

    /**
     * Routed to the api's queryVideoCoverV2, not a same-named method, so the choice of V2 endpoint
     * is made in this line.
     */
    @Override
    public Observable<ApiResult<FindVideoCoversResponse>> queryVideoCover(FindVideoCoverRequest request) {
        return api.queryVideoCoverV2(request);
    }

}
