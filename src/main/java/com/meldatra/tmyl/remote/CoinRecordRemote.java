/*
 * Serves CoinRecordContract.Presenter by handing the caller's RecordRequest to the inherited api
 * and returning its observable, with no defaults, checks or scheduling added here.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.RecordRequest;
import com.meldatra.tmyl.bean.response.CoinRecordResponse;
import com.meldatra.tmyl.contract.CoinRecordContract;

import io.reactivex.Observable;

public class CoinRecordRemote extends BaseRemote implements CoinRecordContract.Presenter{
    @Override
    public Observable<ApiResult<CoinRecordResponse>> coinRecord(final RecordRequest request) {
        return api.coinRecord(request);
    }
}
