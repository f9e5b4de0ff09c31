package com.meldatra.tmyl.remote;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.AccostRequest;
import com.meldatra.tmyl.bean.request.GreetRequest;
import com.meldatra.tmyl.bean.response.UserDetailResponse;
import com.meldatra.tmyl.bean.vo.GreetVO;
import com.meldatra.tmyl.contract.UserDetailContract;

import io.c.j_2;

public class UserDetailRepository extends BaseRemote implements UserDetailContract.Model {
    @Override
    public j_2<BaseResponse<UserDetailResponse>> getUserDetail(String userId) {
        return api.getUserDetail(userId);
    }


    /**
     * Uses the same api.block call as the moment repositories, here passed a user id.
     */
    @Override
    public j_2<BaseResponse<Object>> block(String userId) {
        return api.block(userId);
    }


    /**
     * The greet request goes to api.getGreet unchanged.
     */
    @Override
    public j_2<BaseResponse<GreetVO>> getGreet(GreetRequest request) {
        return api.getGreet(request);
    }

    /**
     * The result is typed Object, so callers receive no typed payload.
     */
    @Override
    public j_2<BaseResponse<Object>> getAccostFemale(AccostRequest request) {
        return api.getAccostFemale(request);
    }
}
