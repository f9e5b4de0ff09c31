package com.meldatra.tmyl.remote;

import com.comm.lib.network.ApiResult;
import com.meldatra.tmyl.bean.request.ClansOpsRequest;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.ClansListResponse;
import com.meldatra.tmyl.contract.ClansListContract;

import io.c.j_2;

/**
 * Model for the paged clan list and joining from that list.
 */
public class ClansApi extends BaseRemote implements ClansListContract.Model {
    @Override
    public j_2<ApiResult<ClansListResponse>> getClans(PagerRequest request) {
        return api.getClans(request);
    }

    @Override
    public j_2<ApiResult<Object>> getJoinClan(ClansOpsRequest request) {
        // Shares api.getJoinClan with ClanMembersApi.
        return api.getJoinClan(request);
    }
}
