/*
 * Fetches team members by forwarding the HostTeamRequest to the inherited api; the result is a
 * TeamMemberResponse, returned unchanged.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.HostTeamRequest;
import com.meldatra.tmyl.bean.response.TeamMemberResponse;
import com.meldatra.tmyl.contract.TeamMemberContract;

import io.reactivex.Observable;

public class TeamMemberRepository extends BaseRemote implements TeamMemberContract.Model {
    @Override
    public Observable<ApiResult<TeamMemberResponse>> getTeamMember(HostTeamRequest request) {
        return api.getTeamMember(request);
    }
}
