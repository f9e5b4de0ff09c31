/*
 * Model role: getViolationList sends a DedicationRequest and emits a ViolationResponse, the type
 * that TeamCriminalContract's view receives for each loaded page.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.DedicationRequest;
import com.meldatra.tmyl.bean.response.ViolationResponse;
import io.reactivex.Observable;

/**
 * Roles of ViolationList.
 */
public interface ViolationListContract {

    interface Model extends BaseModel {
        Observable<ApiResult<ViolationResponse>> getViolationList(DedicationRequest request);
    }
}
