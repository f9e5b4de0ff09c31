/*
 * Gives CloseFriendRankContract.Presenter its rank query by forwarding the caller's
 * CloseFriendRequest to the inherited api and returning that observable untouched, so everything
 * the query needs comes from the request the caller built.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.CloseFriendRequest;
import com.meldatra.tmyl.bean.response.CloseFriendRankResponse;
import com.meldatra.tmyl.contract.CloseFriendRankContract;

import io.reactivex.Observable;

/**
 * 查询密友排行
 */
public class CloseFriendRemote extends BaseRemote implements CloseFriendRankContract.Presenter {
    @Override
    public Observable<ApiResult<CloseFriendRankResponse>> queryCloseFriendRank(CloseFriendRequest closeFriendRequest) {
        return api.queryCloseFriendRank(closeFriendRequest);
    }
}
