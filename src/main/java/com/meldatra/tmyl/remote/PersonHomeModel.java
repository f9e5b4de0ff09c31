/*
 * Backs a person's home page: user details by user code, blocking, liking a voice signature,
 * fetching a greeting and sending an accost. Every method forwards its argument unchanged to the
 * inherited api and returns that observable as is.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.AccostRequest;
import com.meldatra.tmyl.bean.request.GreetRequest;
import com.meldatra.tmyl.bean.request.VoiceSignatureLikeRequest;
import com.meldatra.tmyl.bean.response.UserDetailResponse;
import com.meldatra.tmyl.bean.vo.GreetVO;
import com.meldatra.tmyl.contract.V4PersonHomeContract;

import io.reactivex.Observable;

public class PersonHomeModel extends BaseRemote implements V4PersonHomeContract.Model {
    public Observable<ApiResult<UserDetailResponse>> getUserDetail(String userCode) {
        return api.getUserDetail(userCode);
    }

    /**
     * 拉黑
     */
    public Observable<ApiResult<Object>> block(String userCode) {
        return api.block(userCode);
    }

    /**
     * This payload is an Integer, unlike the untyped Object results of block and the accost call.
     */
    @Override
    public Observable<ApiResult<Integer>> voiceSignatureLike(VoiceSignatureLikeRequest request) {
        return api.voiceSignatureLike(request);
    }

    @Override
    public Observable<ApiResult<GreetVO>> getGreet(GreetRequest request) {
        return api.getGreet(request);
    }

    /**
     * 搭讪
     */
    public Observable<ApiResult<Object>> getAccostFemale(AccostRequest request) {
        return api.getAccostFemale(request);
    }

}
