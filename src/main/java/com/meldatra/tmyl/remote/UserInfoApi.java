/*
 * Model for the user info screen: it reads the user info and switches voice and video calling, all
 * through the inherited api service.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.BaseRequest;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.contract.UserInfoContract;

import io.reactivex.Observable;

public class UserInfoApi extends BaseRemote implements UserInfoContract.Model {

    @Override
    public Observable<ApiResult<UserInfoBean>> getUserInfo() {
        return api.getUserInfo();
    }

    @Override
    public Observable<ApiResult<Object>> switchVoiceCall() {
        // Builds a new default BaseRequest on each call, so callers pass nothing. The video switch
        // below uses the same request shape.
        return api.switchVoiceCall(new BaseRequest());
    }

    @Override
    public Observable<ApiResult<Object>> switchVideoCall() {
        return api.switchVideoCall(new BaseRequest());
    }

}
