/*
 * Loads team member info for MyTeamMemberContract's model. MyTeamInfoRepository wraps the same
 * api.getTeamInfo call for a different contract.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.MyTeamRequest;
import com.meldatra.tmyl.bean.response.MyTeamMemberResponse;
import com.meldatra.tmyl.contract.MyTeamMemberContract;

import io.reactivex.Observable;

public class TeamInfoRepository extends BaseRemote implements MyTeamMemberContract.Model {
    @Override
    public Observable<ApiResult<MyTeamMemberResponse>> getTeamInfo(MyTeamRequest request) {
        return api.getTeamInfo(request);
    }
}
