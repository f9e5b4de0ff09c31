/*
 * Backs GreetingSettingsContract.Model with a fetch of the greeting messages and a delete call,
 * both returning the inherited api's observables unchanged.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.GreetMessageRequest;
import com.meldatra.tmyl.bean.response.GreetMessageVO;
import com.meldatra.tmyl.contract.GreetingSettingsContract;

import io.reactivex.Observable;

public class GreetingSettingsRemote extends BaseRemote implements GreetingSettingsContract.Model {
    @Override
    public Observable<ApiResult<GreetMessageVO>> getGreetMessages() {
        return api.getGreetMessages();
    }

    /**
     * The delete result is ApiResult<Object>, so only the wrapper carries meaning for callers.
     */
    @Override
    public Observable<ApiResult<Object>> getDeleteGreetMessage(GreetMessageRequest request) {
        return api.getDeleteGreetMessage(request);
    }
}
