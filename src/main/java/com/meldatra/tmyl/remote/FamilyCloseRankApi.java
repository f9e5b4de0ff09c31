/*
 * The class implements FamilyCloseRankContract.Presenter. It fulfils familyMemberFriendRanking by
 * forwarding the request unchanged to the inherited api service.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.FamilyDetailCloseRankRequest;
import com.meldatra.tmyl.bean.response.FamilyDetailCloseRankResponse;
import com.meldatra.tmyl.contract.FamilyCloseRankContract;

import io.reactivex.Observable;

public class FamilyCloseRankApi extends BaseRemote implements FamilyCloseRankContract.Presenter {
    @Override
    public Observable<ApiResult<FamilyDetailCloseRankResponse>> familyMemberFriendRanking(FamilyDetailCloseRankRequest request) {
        return api.familyMemberFriendRanking(request);
    }
}
