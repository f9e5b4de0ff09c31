/*
 * Serves GiftWallContract.Presenter by passing the caller's GiftWallRequest to the inherited api
 * and returning the resulting observable unchanged, with no defaults or checks added.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.GiftWallRequest;
import com.meldatra.tmyl.bean.response.GiftWallResponse;
import com.meldatra.tmyl.contract.GiftWallContract;

import io.reactivex.Observable;

public class GiftWallRemote extends BaseRemote implements GiftWallContract.Presenter {
    @Override
    public Observable<ApiResult<GiftWallResponse>> getGiftWall(GiftWallRequest request) {
        return api.getGiftWall(request);
    }
}
