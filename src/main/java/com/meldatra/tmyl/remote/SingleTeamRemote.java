/*
 * Forwards a single-team request to SAPI and returns its SingleTeamResponse Observable unchanged;
 * the class adds no logic or state.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.SingleTeamRequest;
import com.meldatra.tmyl.bean.response.SingleTeamResponse;
import com.meldatra.tmyl.contract.SingleTeamContract;

import io.reactivex.Observable;

public class SingleTeamRemote extends BaseRemote implements SingleTeamContract.SingleTeamModel {

    @Override
    public Observable<ApiResult<SingleTeamResponse>> getSingleTeam(SingleTeamRequest request) {
        return api.getSingleTeam(request);
    }
}
