/*
 * Backs the bind-info model with three direct SAPI calls: reading the current bind info,
 * requesting an SMS code and submitting withdrawal binding details. Each method passes its request
 * through unchanged, and the class keeps no state between calls.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.BindWithdrawInfoRequest;
import com.meldatra.tmyl.bean.request.GetBindInfoRequest;
import com.meldatra.tmyl.bean.request.SmsCodeRequest;
import com.meldatra.tmyl.bean.response.GetBindInfoResponse;
import com.meldatra.tmyl.contract.BindInfoContract;

import io.reactivex.Observable;

public class BindInfoRemote extends BaseRemote implements BindInfoContract.BindInfoModel {
    @Override
    public Observable<ApiResult<GetBindInfoResponse>> getBindInfo(GetBindInfoRequest request) {
        return api.getBindInfo(request);
    }

    @Override
    public Observable<ApiResult<Object>> getSmsCode(SmsCodeRequest request) {
        return api.getSmsCode(request);
    }

    @Override
    public Observable<ApiResult<Object>> bindWithdrawInfo(BindWithdrawInfoRequest request) {
        return api.bindWithdrawInfo(request);
    }
}
