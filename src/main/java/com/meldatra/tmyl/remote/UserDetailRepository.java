/*
 * Serves the user detail model with four calls that pass through to the inherited api: loading a
 * user by id, blocking that user, getting a greeting and sending an accost request. Block and
 * accost return untyped Object results, so callers get no typed payload back from them.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.AccostRequest;
import com.meldatra.tmyl.bean.request.GreetRequest;
import com.meldatra.tmyl.bean.response.UserDetailResponse;
import com.meldatra.tmyl.bean.vo.GreetVO;
import com.meldatra.tmyl.contract.UserDetailContract;

import io.reactivex.Observable;

public class UserDetailRepository extends BaseRemote implements UserDetailContract.Model {
    @Override
    public Observable<ApiResult<UserDetailResponse>> getUserDetail(String userId) {
        return api.getUserDetail(userId);
    }


    @Override
    public Observable<ApiResult<Object>> block(String userId) {
        return api.block(userId);
    }


    @Override
    public Observable<ApiResult<GreetVO>> getGreet(GreetRequest request) {
        return api.getGreet(request);
    }

    @Override
    public Observable<ApiResult<Object>> getAccostFemale(AccostRequest request) {
        return api.getAccostFemale(request);
    }
}
