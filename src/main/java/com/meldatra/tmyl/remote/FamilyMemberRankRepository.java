/*
 * Fetches the family member ranking by passing the request straight to the inherited api; nothing
 * is filtered, cached or reshaped here, so any paging or ordering comes from the request and the
 * server's response.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.FamilyMemberRankRequest;
import com.meldatra.tmyl.bean.response.FamilyMemberRankResponse;
import com.meldatra.tmyl.contract.FamilyMemberRankContract;

import io.reactivex.Observable;

public class FamilyMemberRankRepository extends BaseRemote implements FamilyMemberRankContract.Model {


    @Override
    public Observable<ApiResult<FamilyMemberRankResponse>> queryFamilyMemberRank(FamilyMemberRankRequest request) {
        return api.queryFamilyMemberRank(request);
    }

}
