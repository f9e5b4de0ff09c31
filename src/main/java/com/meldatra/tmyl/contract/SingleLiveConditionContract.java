/*
 * Model role with one call, singleLiveCondition, which takes no arguments and emits a
 * SingleLiveConditionVO wrapped in ApiResult.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.response.SingleLiveConditionVO;
import io.reactivex.Observable;

/**
 * Roles of SingleLiveCondition.
 */
public interface SingleLiveConditionContract {

    interface Model extends BaseModel {
        Observable<ApiResult<SingleLiveConditionVO>> singleLiveCondition();
    }
}
