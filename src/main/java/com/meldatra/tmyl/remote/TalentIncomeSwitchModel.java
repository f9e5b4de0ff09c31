package com.meldatra.tmyl.remote;

import com.comm.lib.net.ApiResult;
import com.meldatra.tmyl.bean.request.SwitchTalentIncomeRequest;
import com.meldatra.tmyl.contract.TalentIncomeContract;

import io.c.j_2;

/**
 * Model for switching talent income; the request is passed to api unchanged.
 */
public class TalentIncomeSwitchModel extends BaseRemote implements TalentIncomeContract.Model{
    @Override
    public j_2<ApiResult<Object>> switchTalentIncome(SwitchTalentIncomeRequest request) {
        return api.switchTalentIncome(request);
    }
}
