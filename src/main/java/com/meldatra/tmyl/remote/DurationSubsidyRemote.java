package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.response.DurationSubsidyTaskVO;
import com.meldatra.tmyl.contract.DurationSubsidyContract;

import io.c.j_2;

public class DurationSubsidyRemote extends BaseRemote implements DurationSubsidyContract.Presenter {

    /**
     * No request argument; the subsidy task data is returned unchanged in DurationSubsidyTaskVO.
     */
    @Override
    public j_2<ApiResult<DurationSubsidyTaskVO>> getFindDurationSubsidy() {
        return api.getFindDurationSubsidy();
    }
}
