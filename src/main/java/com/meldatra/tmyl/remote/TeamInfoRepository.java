package com.meldatra.tmyl.remote;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.response.HostTeamResponse;
import com.meldatra.tmyl.contract.HostTeamContract;

import io.c.j_2;

/**
 * Takes no request. api.getMyTeam alone determines what is returned.
 */
public class TeamInfoRepository extends BaseRemote implements HostTeamContract.Model {
    @Override
    public j_2<BaseResponse<HostTeamResponse>> getMyTeam() {
        return api.getMyTeam();
    }
}
