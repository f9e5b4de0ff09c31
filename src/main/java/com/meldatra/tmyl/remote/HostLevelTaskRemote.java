package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.response.HostLevelTaskResponse;
import com.meldatra.tmyl.contract.HostLevelTaskContract;

import io.c.j_2;

public class HostLevelTaskRemote extends BaseRemote implements HostLevelTaskContract.Presenter {
    /**
     * Takes no request argument, so the task index call uses nothing from the caller.
     */
    @Override
    public j_2<ApiResult<HostLevelTaskResponse>> getTaskIndex() {
        return api.getTaskIndex();
    }
}
