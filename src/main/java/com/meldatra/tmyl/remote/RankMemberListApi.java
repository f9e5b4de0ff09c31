/*
 * Supplies ranked member lists by passing the caller's RankMemberListRequest to the inherited api
 * object. The class implements the contract's Presenter interface, not a Model.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.RankMemberListRequest;
import com.meldatra.tmyl.bean.response.RankMemberListResponse;
import com.meldatra.tmyl.contract.RankMemberContract;

import io.reactivex.Observable;

public class RankMemberListApi extends BaseRemote implements RankMemberContract.Presenter {
    @Override
    public Observable<ApiResult<RankMemberListResponse>> rankMemberList(RankMemberListRequest request) {
        return api.rankMemberList(request);
    }
}
