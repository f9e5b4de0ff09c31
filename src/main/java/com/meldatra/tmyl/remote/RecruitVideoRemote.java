/*
 * Backs RecruitVideoContract.Presenter with a single no-argument getVideos call, returning the
 * inherited api's observable unchanged for the caller to subscribe to.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.response.RecruitVideoResponse;
import com.meldatra.tmyl.contract.RecruitVideoContract;

import io.reactivex.Observable;

public class RecruitVideoRemote extends BaseRemote implements RecruitVideoContract.Presenter {
    @Override
    public Observable<ApiResult<RecruitVideoResponse>> getVideos() {
        return api.getVideos();
    }
}
