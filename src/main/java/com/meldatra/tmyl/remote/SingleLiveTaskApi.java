package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.vo.SingleLiveTaskVO;
import com.meldatra.tmyl.contract.SingleLiveTaskContract;

import io.c.j_2;

/**
 * Takes no parameters and forwards straight to api.
 */
public class SingleLiveTaskApi extends BaseRemote implements SingleLiveTaskContract.Model {
    @Override
    public j_2<ApiResult<SingleLiveTaskVO>> singleLiveTask() {
        return api.singleLiveTask();
    }
}
