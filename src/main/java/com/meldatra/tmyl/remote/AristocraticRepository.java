/*
 * Reads and saves the user's noble settings for the noble model, forwarding to the inherited api
 * and returning its Observable untouched.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.UserNobleSettingRequest;
import com.meldatra.tmyl.bean.response.GetUserNobleResponse;
import com.meldatra.tmyl.contract.NobleContract;

import io.reactivex.Observable;

public class AristocraticRepository extends BaseRemote implements NobleContract.Model {
    @Override
    public Observable<ApiResult<GetUserNobleResponse>> getMyAristocratic() {
        return api.getMyAristocratic();
    }

    /**
     * Sends the settings request; the result is typed ApiResult<Object>, so callers get no typed
     * payload back.
     */
    @Override
    public Observable<ApiResult<Object>> getMyAristocraticSetting(UserNobleSettingRequest request) {
        return api.getMyAristocraticSetting(request);
    }
}
