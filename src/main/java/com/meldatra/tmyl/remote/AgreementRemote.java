/*
 * Passes a JoinBCPayRequest to the SAPI agreement SMS and agreement payment calls and returns
 * their string results unchanged; the same request type serves both steps.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.JoinBCPayRequest;
import com.meldatra.tmyl.contract.ProfileContract;

import io.reactivex.Observable;

public class AgreementRemote extends BaseRemote implements ProfileContract.ProfileModel {
    @Override
    public Observable<ApiResult<String>> agreementSms(JoinBCPayRequest joinBCPayRequest) {
        return api.agreementSms(joinBCPayRequest);
    }

    @Override
    public Observable<ApiResult<String>> agreementPay(JoinBCPayRequest joinBCPayRequest) {
        return api.agreementPay(joinBCPayRequest);
    }
}
