/*
 * Backs CheckInContract.Model with one call that returns the api's check-in observable unchanged;
 * the caller subscribes and handles errors.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.response.CheckInResponse;
import com.meldatra.tmyl.contract.CheckInContract;

import io.reactivex.Observable;

/**
 * 签到
 */
public class CheckInRemote extends BaseRemote implements CheckInContract.Model {
    @Override
    public Observable<ApiResult<CheckInResponse>> checkInClick() {
        return api.checkInClick();
    }
}
