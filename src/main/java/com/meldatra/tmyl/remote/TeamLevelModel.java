package com.meldatra.tmyl.remote;

import com.comm.lib.net.ApiResult;
import com.meldatra.tmyl.bean.response.TeamLevelResponse;
import com.meldatra.tmyl.contract.TeamLevelContract;

import io.c.j_2;

/**
 * Fetches team level data from api; takes no arguments.
 */
public class TeamLevelModel extends BaseRemote implements TeamLevelContract.Model {

    public j_2<ApiResult<TeamLevelResponse>>getTeamLevel(){
        return api.getTeamLevel();
    }

}
