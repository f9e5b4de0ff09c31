/*
 * Model role with one call that sends a SwitchTalentIncomeRequest and emits an ApiResult whose
 * data is an untyped Object.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.SwitchTalentIncomeRequest;
import io.reactivex.Observable;

/**
 * Roles of TalentIncome.
 */
public interface TalentIncomeContract {

    interface Model extends BaseModel {
        Observable<ApiResult<Object>> switchTalentIncome(SwitchTalentIncomeRequest request);
    }
}
