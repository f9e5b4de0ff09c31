package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.response.HostLiveRecruitResponse;
import com.meldatra.tmyl.contract.HostLiveRecruitContract;

import io.c.j_2;

public class HostLiveRecruitRemote extends BaseRemote implements HostLiveRecruitContract.Presenter {
    /**
     * No request parameter, so every caller makes the same recruit index call.
     */
    @Override
    public j_2<ApiResult<HostLiveRecruitResponse>> getRecruitIndex() {
        return api.getRecruitIndex();
    }
}
