/*
 * Supplies GuardRankContract.Presenter with the guard ranking, sending a MomentUserRequest
 * straight to the inherited api and returning its observable with nothing added.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.MomentUserRequest;
import com.meldatra.tmyl.bean.response.GuardRankResponse;
import com.meldatra.tmyl.contract.GuardRankContract;

import io.reactivex.Observable;

public class GuardRankRemote extends BaseRemote implements GuardRankContract.Presenter {
    @Override
    public Observable<ApiResult<GuardRankResponse>> getGuardRank(MomentUserRequest momentUserRequest) {
     return api.getGuardRank(momentUserRequest);
    }
}
