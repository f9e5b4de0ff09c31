/*
 * Model that queries the family ranking: the FamilyRankRequest goes unchanged to the inherited api
 * service, and its observable result is returned.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.FamilyRankRequest;
import com.meldatra.tmyl.bean.response.FamilyRankResponse;
import com.meldatra.tmyl.contract.FamilyRankContract;

import io.reactivex.Observable;

public class FamilyRankApi extends BaseRemote implements FamilyRankContract.Model{
    @Override
    public Observable<ApiResult<FamilyRankResponse>> queryFamilyRank(FamilyRankRequest request) {
        return api.queryFamilyRank(request);
    }
}
