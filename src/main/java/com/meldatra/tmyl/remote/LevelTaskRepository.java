package com.meldatra.tmyl.remote;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.HostTaskRequest;
import com.meldatra.tmyl.bean.vo.HostTaskResponse;
import com.meldatra.tmyl.contract.ProtectLevelContract;

import io.c.j_2;

/**
 * The HostTaskRequest is forwarded as given to api.getLevelTask.
 */
public class LevelTaskRepository extends BaseRemote implements ProtectLevelContract.Model {
    @Override
    public j_2<BaseResponse<HostTaskResponse>> getLevelTask(HostTaskRequest request) {
        return api.getLevelTask(request);
    }
}
