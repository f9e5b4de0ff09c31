/*
 * Fetches the single-live task data for its contract's model; the call takes no input and goes
 * straight to the inherited api object.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.vo.SingleLiveTaskVO;
import com.meldatra.tmyl.contract.SingleLiveTaskContract;

import io.reactivex.Observable;

public class SingleLiveTaskApi extends BaseRemote implements SingleLiveTaskContract.Model {
    @Override
    public Observable<ApiResult<SingleLiveTaskVO>> singleLiveTask() {
        return api.singleLiveTask();
    }
}
