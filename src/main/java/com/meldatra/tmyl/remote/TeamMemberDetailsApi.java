/*
 * Model that fetches one team member's details by id. It passes the id string unchanged to
 * getTeamMemBerDetails on the inherited api service.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.response.TeamMemberDetails;
import com.meldatra.tmyl.contract.DiscipleDetailsContract;

import io.reactivex.Observable;

public class TeamMemberDetailsApi extends BaseRemote implements DiscipleDetailsContract.Model {

    @Override
    public Observable<ApiResult<TeamMemberDetails>> getTeamMemBerDetails(String id) {
        return api.getTeamMemBerDetails(id);
    }
}
