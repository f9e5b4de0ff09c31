/*
 * Model role whose one argument-free call, singleLiveTask, emits a SingleLiveTaskVO wrapped in
 * ApiResult.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.vo.SingleLiveTaskVO;
import io.reactivex.Observable;

/**
 * Roles of SingleLiveTask.
 */
public interface SingleLiveTaskContract {

    interface Model extends BaseModel {
        Observable<ApiResult<SingleLiveTaskVO>> singleLiveTask();
    }
}
