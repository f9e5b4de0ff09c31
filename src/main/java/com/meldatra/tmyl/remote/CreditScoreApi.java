/*
 * Model that fetches one page of credit score data: the PagerRequest goes to the inherited api
 * service as it is, and that observable is returned.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.MyCreditScoreResponse;
import com.meldatra.tmyl.contract.MyCreditScoreContract;

import io.reactivex.Observable;

public class CreditScoreApi extends BaseRemote implements MyCreditScoreContract.Model {

    @Override
    public Observable<ApiResult<MyCreditScoreResponse>> getCreditScore(PagerRequest request) {
        return api.getCreditScore(request);
    }
}
