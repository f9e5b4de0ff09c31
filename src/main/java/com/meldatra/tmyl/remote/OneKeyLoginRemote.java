/*
 * Implements FaceVerifyContract.Model with one call: the caller's BaseRequest goes to the
 * inherited api's getMobileOneKey, and a UserInfoBean observable comes back unchanged.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.BaseRequest;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.contract.FaceVerifyContract;

import io.reactivex.Observable;

public class OneKeyLoginRemote extends BaseRemote implements FaceVerifyContract.Model {

    @Override
    public Observable<ApiResult<UserInfoBean>> getMobileOneKey(BaseRequest request) {
        return api.getMobileOneKey(request);
    }

}
