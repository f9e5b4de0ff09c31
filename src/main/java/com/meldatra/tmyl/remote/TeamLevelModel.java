/*
 * Fetches the team level data with a single argument-free call to the inherited api, returning its
 * observable unchanged.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.response.TeamLevelResponse;
import com.meldatra.tmyl.contract.TeamLevelContract;

import io.reactivex.Observable;

public class TeamLevelModel extends BaseRemote implements TeamLevelContract.Model {

    public Observable<ApiResult<TeamLevelResponse>>getTeamLevel(){
        return api.getTeamLevel();
    }

}
