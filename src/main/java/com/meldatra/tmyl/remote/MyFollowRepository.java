package com.meldatra.tmyl.remote;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.MyFollowResponse;
import com.meldatra.tmyl.contract.MyFollowContract;

import io.c.j_2;

/**
 * Like MyFansRepository, it keeps no paging state. The caller's PagerRequest picks the page.
 */
public class MyFollowRepository extends BaseRemote implements MyFollowContract.Model {
    @Override
    public j_2<BaseResponse<MyFollowResponse>> getMyFollow(PagerRequest request) {
        return api.getMyFollow(request);
    }
}
