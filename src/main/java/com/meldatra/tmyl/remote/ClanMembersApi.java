/*
 * Model for the clan member screen: it lists a clan's members and sends a join request, each by
 * forwarding the request to the inherited api service.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.ClanMemberRequest;
import com.meldatra.tmyl.bean.request.ClansOpsRequest;
import com.meldatra.tmyl.bean.response.ClanMemberResponse;
import com.meldatra.tmyl.contract.ClanMemberContract;

import io.reactivex.Observable;

public class ClanMembersApi extends BaseRemote implements ClanMemberContract.Model {
    @Override
    public Observable<ApiResult<ClanMemberResponse>> getMembersList(ClanMemberRequest request) {
        return api.getMembersList(request);
    }

    @Override
    public Observable<ApiResult<Object>> getJoinClan(ClansOpsRequest request) {
        // Uses the same getJoinClan endpoint and ClansOpsRequest as ClansApi.
        return api.getJoinClan(request);
    }
}
