package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.SmsCodeRequest;
import com.meldatra.tmyl.bean.request.VerifySmsCodeRequest;
import com.meldatra.tmyl.contract.BindContract;

import io.c.j_2;

/**
 * Bind model for SMS and voice codes. getSmsCode and getVmsCode take the same SmsCodeRequest.
 */
public class SmsCodeRemote extends BaseRemote implements BindContract.BindModel {

    @Override
    public j_2<ApiResult<String>> verifySmsCode(VerifySmsCodeRequest request) {
        return api.verifySmsCode(request);
    }

    @Override
    public j_2<ApiResult<Object>> getSmsCode(SmsCodeRequest request) {
        return api.getSmsCode(request);
    }

    /**
     * Same request type as getSmsCode, but it goes to a separate api method.
     */
    @Override
    public j_2<ApiResult<Object>> getVmsCode(SmsCodeRequest request) {
        return api.getVmsCode(request);
    }
}
