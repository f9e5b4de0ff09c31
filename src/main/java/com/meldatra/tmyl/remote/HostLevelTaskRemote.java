/*
 * Implements HostLevelTaskContract.Presenter by returning the inherited api's no-argument
 * getTaskIndex observable unchanged, so subscription, threading and errors stay with the caller.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.response.HostLevelTaskResponse;
import com.meldatra.tmyl.contract.HostLevelTaskContract;

import io.reactivex.Observable;

public class HostLevelTaskRemote extends BaseRemote implements HostLevelTaskContract.Presenter {
    @Override
    public Observable<ApiResult<HostLevelTaskResponse>> getTaskIndex() {
        return api.getTaskIndex();
    }
}
