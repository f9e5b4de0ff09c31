package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.response.RecruitVideoResponse;
import com.meldatra.tmyl.contract.RecruitVideoContract;

import io.c.j_2;

public class RecruitVideoRemote extends BaseRemote implements RecruitVideoContract.Presenter {
    /**
     * Takes no request; the videos come back in RecruitVideoResponse unchanged.
     */
    @Override
    public j_2<ApiResult<RecruitVideoResponse>> getVideos() {
        return api.getVideos();
    }
}
