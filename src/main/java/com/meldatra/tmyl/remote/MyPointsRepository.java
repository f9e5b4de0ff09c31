package com.meldatra.tmyl.remote;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.response.MyPointsResponse;
import com.meldatra.tmyl.contract.MyPointsContract;

import io.c.j_2;

/**
 * Each call goes to api.getMyPoints. No value is cached here.
 */
public class MyPointsRepository extends BaseRemote implements MyPointsContract.Model {

    @Override
    public j_2<BaseResponse<MyPointsResponse>> getMyPoints() {
        return api.getMyPoints();
    }
}
