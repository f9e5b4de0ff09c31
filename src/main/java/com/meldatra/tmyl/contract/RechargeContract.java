/*
 * Declares a Model whose one call fetches recharge records for a PagerRequest as an Observable of
 * ApiResult.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.RechargeRecordResponse;
import io.reactivex.Observable;

/**
 * Roles of Recharge.
 */
public interface RechargeContract {

    interface Model extends BaseModel {
        Observable<ApiResult<RechargeRecordResponse>> rechargeRecord(PagerRequest request);
    }
}
