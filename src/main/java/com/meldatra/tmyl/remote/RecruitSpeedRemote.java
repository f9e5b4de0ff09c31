/*
 * Implements RecruitSpeedContract.Presenter with one no-argument call whose RecruitSpeedResponse
 * observable from the inherited api is returned as is.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.response.RecruitSpeedResponse;
import com.meldatra.tmyl.contract.RecruitSpeedContract;

import io.reactivex.Observable;

/**
 * 直播招募提速
 */
public class RecruitSpeedRemote extends BaseRemote implements RecruitSpeedContract.Presenter {
    @Override
    public Observable<ApiResult<RecruitSpeedResponse>> getToSpeed() {
        return api.getToSpeed();
    }
}
