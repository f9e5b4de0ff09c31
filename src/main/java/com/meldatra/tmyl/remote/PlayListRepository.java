/*
 * Retrieves a play list for the play-list status model by passing the PlayListRequest to the
 * inherited api and returning its Observable unchanged.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.PlayListRequest;
import com.meldatra.tmyl.bean.response.PlayListResponse;
import com.meldatra.tmyl.contract.PlayListStatusContract;

import io.reactivex.Observable;

public class PlayListRepository extends BaseRemote implements PlayListStatusContract.Model {

    @Override
    public Observable<ApiResult<PlayListResponse>> playlist(PlayListRequest request) {
        return api.playlist(request);
    }
}
