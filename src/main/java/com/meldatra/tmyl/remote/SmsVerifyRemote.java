package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.SmsCodeRequest;
import com.meldatra.tmyl.bean.request.VerifySmsCodeRequest;
import com.meldatra.tmyl.contract.ActionContract;

import io.c.j_2;

/**
 * Makes the same two api calls as getSmsCode and verifySmsCode in SmsLoginRemote, without the
 * login calls.
 */
public class SmsVerifyRemote extends BaseRemote implements ActionContract
        .Presenter {

    @Override
    public j_2<ApiResult<Object>> getSmsCode(SmsCodeRequest request) {
        return api.getSmsCode(request);
    }

    @Override
    public j_2<ApiResult<String>> verifySmsCode(VerifySmsCodeRequest request) {
        return api.verifySmsCode(request);
    }
}
