/*
 * Implements CloseHundredContract.Presenter with one switch call that forwards the caller's
 * CloseHundredResponsesRequest to the inherited api and returns its observable, with no default
 * values filled in here.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.CloseHundredResponsesRequest;
import com.meldatra.tmyl.bean.response.CloseHundredResponsesVo;
import com.meldatra.tmyl.contract.CloseHundredContract;

import io.reactivex.Observable;

/**
 * 关闭100人搭讪
 */
public class HundredResponsesRemote extends BaseRemote implements CloseHundredContract.Presenter {
    @Override
    public Observable<ApiResult<CloseHundredResponsesVo>> hundredResSwitch(final CloseHundredResponsesRequest request) {
        return api.hundredResSwitch(request);

    }
}
