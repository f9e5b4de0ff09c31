/*
 * Model that fetches the explanation for the family ranking. It forwards the
 * FamilyRankExplainRequest unchanged to the inherited api service and returns its observable.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.FamilyRankExplainRequest;
import com.meldatra.tmyl.bean.response.FamilyRankExplainResponse;
import com.meldatra.tmyl.contract.FamilyRankExplainContract;

import io.reactivex.Observable;

public class FamilyRankExplainApi extends BaseRemote implements FamilyRankExplainContract.Model{
    @Override
    public Observable<ApiResult<FamilyRankExplainResponse>> getFamilyRankExplain(FamilyRankExplainRequest request) {
        return api.getFamilyRankExplain(request);
    }
}
