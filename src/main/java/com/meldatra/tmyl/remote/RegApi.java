/*
 * Drives the registration model on the BaseAuthRemote base: getRegInfo fetches registration info,
 * and saveReg submits a SaveRegRequest and returns user info.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.RegInfoRequest;
import com.meldatra.tmyl.bean.request.SaveRegRequest;
import com.meldatra.tmyl.bean.response.RegInfoResponse;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.contract.RegContract;

import io.reactivex.Observable;

public class RegApi extends BaseAuthRemote implements RegContract.Model {
    @Override
    public Observable<ApiResult<RegInfoResponse>> getRegInfo(RegInfoRequest request) {
        return api.getRegInfo(request);
    }

    @Override
    public Observable<ApiResult<UserInfoBean>> saveReg(SaveRegRequest request) {
        return api.saveReg(request);
    }
}
