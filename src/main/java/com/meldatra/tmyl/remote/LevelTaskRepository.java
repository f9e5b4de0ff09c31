/*
 * Loads level tasks for the protect-level model by forwarding the HostTaskRequest to the inherited
 * api; note that HostTaskResponse is imported from the vo package, not response.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.HostTaskRequest;
import com.meldatra.tmyl.bean.vo.HostTaskResponse;
import com.meldatra.tmyl.contract.ProtectLevelContract;

import io.reactivex.Observable;

public class LevelTaskRepository extends BaseRemote implements ProtectLevelContract.Model {
    @Override
    public Observable<ApiResult<HostTaskResponse>> getLevelTask(HostTaskRequest request) {
        return api.getLevelTask(request);
    }
}
