package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.MyTeamRequest;
import com.meldatra.tmyl.bean.response.MyTeamMemberResponse;
import com.meldatra.tmyl.contract.MyTeamMemberListContract;

import io.reactivex.Observable;

/**
 * Identical to TeamInfoRepository except for the contract. Both change whenever api.getTeamInfo
 * does.
 */
public class MyTeamInfoRepository extends BaseRemote implements MyTeamMemberListContract.Model {
    @Override
    public Observable<ApiResult<MyTeamMemberResponse>> getTeamInfo(MyTeamRequest request) {
        return api.getTeamInfo(request);
    }
}
