package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.MomentUserRequest;
import com.meldatra.tmyl.bean.response.GuardRankResponse;
import com.meldatra.tmyl.contract.GuardRankContract;

import io.c.j_2;

public class GuardRankRemote extends BaseRemote implements GuardRankContract.Presenter {
    /**
     * Reuses MomentUserRequest as the query for the guard rank and passes it to api unchanged.
     */
    @Override
    public j_2<ApiResult<GuardRankResponse>> getGuardRank(MomentUserRequest momentUserRequest) {
     return api.getGuardRank(momentUserRequest);
    }
}
