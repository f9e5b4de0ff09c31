package com.meldatra.tmyl.remote;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.response.MyLevelResponse;
import com.meldatra.tmyl.contract.MyLevelContract;

import io.c.j_2;

/**
 * Forwards to api.getMyLevel, which is a different call from UserLevelRepository's
 * api.getUserLevel.
 */
public class MyLevelRepository extends BaseRemote implements MyLevelContract.Model {
    @Override
    public j_2<BaseResponse<MyLevelResponse>> getMyLevel() {
        return api.getMyLevel();
    }
}
