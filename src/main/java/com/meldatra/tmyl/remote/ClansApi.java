/*
 * Model for the clan list: it fetches a page of clans with a PagerRequest and sends a join
 * request, both passed through to the inherited api service unchanged.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.ClansOpsRequest;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.ClansListResponse;
import com.meldatra.tmyl.contract.ClansListContract;

import io.reactivex.Observable;

public class ClansApi extends BaseRemote implements ClansListContract.Model {
    @Override
    public Observable<ApiResult<ClansListResponse>> getClans(PagerRequest request) {
        return api.getClans(request);
    }

    @Override
    public Observable<ApiResult<Object>> getJoinClan(ClansOpsRequest request) {
        // Shares this join endpoint and request type with ClanMembersApi.
        return api.getJoinClan(request);
    }
}
