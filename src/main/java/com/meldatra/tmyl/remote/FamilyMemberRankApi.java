/*
 * Model that fetches the member ranking for a family's detail. It passes the
 * FamilyDetailMemberRankRequest unchanged to familyMemberGxRanking on the inherited api service.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.FamilyDetailMemberRankRequest;
import com.meldatra.tmyl.bean.response.FamilyDetailMemberRankResponse;
import com.meldatra.tmyl.contract.FamilyDetailMemberRankContract;

import io.reactivex.Observable;

public class FamilyMemberRankApi extends BaseRemote implements FamilyDetailMemberRankContract.Model {

    @Override
    public Observable<ApiResult<FamilyDetailMemberRankResponse>> familyMemberGxRanking(FamilyDetailMemberRankRequest request) {
        return api.familyMemberGxRanking(request);
    }
}
