package com.meldatra.tmyl.remote;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.PlayListRequest;
import com.meldatra.tmyl.bean.response.PlayListResponse;
import com.meldatra.tmyl.contract.PlayListStatusContract;

import io.c.j_2;

/**
 * The request goes to api.playlist as given. No defaults are filled in here.
 */
public class PlayListRepository extends BaseRemote implements PlayListStatusContract.Model {

    @Override
    public j_2<BaseResponse<PlayListResponse>> playlist(PlayListRequest request) {
        return api.playlist(request);
    }
}
