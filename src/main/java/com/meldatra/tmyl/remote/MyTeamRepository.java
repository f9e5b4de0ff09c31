/*
 * Fetches the host team as a HostTeamResponse through a call to the inherited api that takes no
 * arguments.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.response.HostTeamResponse;
import com.meldatra.tmyl.contract.HostTeamContract;

import io.reactivex.Observable;

public class MyTeamRepository extends BaseRemote implements HostTeamContract.Model {
    @Override
    public Observable<ApiResult<HostTeamResponse>> getMyTeam() {
        return api.getMyTeam();
    }
}
