/*
 * Model role with one call that sends a NonageModeRequest to control teenage mode and emits an
 * untyped ApiResult.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.NonageModeRequest;
import io.reactivex.Observable;

/**
 * Roles of TeenageMode.
 */
public interface TeenageModeContract {

    interface Model extends BaseModel {
        Observable<ApiResult<Object>> teenageModeControl(NonageModeRequest request);
    }
}
