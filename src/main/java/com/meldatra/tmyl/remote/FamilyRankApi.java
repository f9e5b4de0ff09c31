package com.meldatra.tmyl.remote;

import com.comm.lib.network.ApiResult;
import com.meldatra.tmyl.bean.request.FamilyRankRequest;
import com.meldatra.tmyl.bean.response.FamilyRankResponse;
import com.meldatra.tmyl.contract.FamilyRankContract;

import io.c.j_2;

/**
 * Model for the family rank list. The request is forwarded directly.
 */
public class FamilyRankApi extends BaseRemote implements FamilyRankContract.Model{
    @Override
    public j_2<ApiResult<FamilyRankResponse>> queryFamilyRank(FamilyRankRequest request) {
        return api.queryFamilyRank(request);
    }
}
