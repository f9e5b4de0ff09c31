/*
 * Model that fetches talent coin records for a TalentCoinRecordRequest. It passes the request
 * unchanged to the inherited api service and returns its observable result.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.TalentCoinRecordRequest;
import com.meldatra.tmyl.bean.response.TalentCoinRecordResponse;
import com.meldatra.tmyl.contract.TalentCoinRecordContract;

import io.reactivex.Observable;

public class TalentCoinRecordApi extends BaseRemote implements TalentCoinRecordContract.Model {
    @Override
    public Observable<ApiResult<TalentCoinRecordResponse>> talentCoinRecord(TalentCoinRecordRequest request) {
        return api.talentCoinRecord(request);
    }
}
