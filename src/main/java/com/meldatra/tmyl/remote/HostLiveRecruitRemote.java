/*
 * Implements HostLiveRecruitContract.Presenter by returning the inherited api's no-argument
 * getRecruitIndex observable unchanged, leaving subscription, threading and errors to the caller.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.response.HostLiveRecruitResponse;
import com.meldatra.tmyl.contract.HostLiveRecruitContract;

import io.reactivex.Observable;

public class HostLiveRecruitRemote extends BaseRemote implements HostLiveRecruitContract.Presenter {
    @Override
    public Observable<ApiResult<HostLiveRecruitResponse>> getRecruitIndex() {
        return api.getRecruitIndex();
    }
}
