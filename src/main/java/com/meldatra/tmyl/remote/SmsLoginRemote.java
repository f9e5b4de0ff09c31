/*
 * Backs FaceVerifyFlowContract.Model with code request (SMS or VMS), code verification and mobile
 * login, each forwarding the caller's request to the inherited api. Nothing here enforces an order
 * between these calls; sequencing is the caller's job.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.LoginMobileRequest;
import com.meldatra.tmyl.bean.request.SmsCodeRequest;
import com.meldatra.tmyl.bean.request.VerifySmsCodeRequest;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.contract.FaceVerifyFlowContract;

import io.reactivex.Observable;

public class SmsLoginRemote extends BaseRemote implements FaceVerifyFlowContract.Model {
    @Override
    public Observable<ApiResult<Object>> getSmsCode(SmsCodeRequest request) {
        return api.getSmsCode(request);
    }

    /**
     * Takes the same SmsCodeRequest type as getSmsCode, so one request object can serve either;
     * only the api method differs.
     */
    @Override
    public Observable<ApiResult<Object>> getVmsCode(SmsCodeRequest request) {
        return api.getVmsCode(request);
    }

    @Override
    public Observable<ApiResult<UserInfoBean>> loginMobile(LoginMobileRequest request) {
        return api.loginMobile(request);
    }

    /**
     * Returns ApiResult<String>; only loginMobile yields a UserInfoBean.
     */
    @Override
    public Observable<ApiResult<String>> verifySmsCode(VerifySmsCodeRequest request) {
        return api.verifySmsCode(request);
    }
}
