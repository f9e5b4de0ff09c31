/*
 * Toggles talent income by forwarding a SwitchTalentIncomeRequest to the inherited api and
 * returning its envelope with an untyped payload.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.SwitchTalentIncomeRequest;
import com.meldatra.tmyl.contract.TalentIncomeContract;

import io.reactivex.Observable;

public class TalentIncomeSwitchModel extends BaseRemote implements TalentIncomeContract.Model{
    @Override
    public Observable<ApiResult<Object>> switchTalentIncome(SwitchTalentIncomeRequest request) {
        return api.switchTalentIncome(request);
    }
}
