/*
 * Loads one page of followed users by passing the PagerRequest through to the inherited api;
 * paging comes entirely from the request.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.MyFollowResponse;
import com.meldatra.tmyl.contract.MyFollowContract;

import io.reactivex.Observable;

public class MyFollowRepository extends BaseRemote implements MyFollowContract.Model {
    @Override
    public Observable<ApiResult<MyFollowResponse>> getMyFollow(PagerRequest request) {
        return api.getMyFollow(request);
    }
}
