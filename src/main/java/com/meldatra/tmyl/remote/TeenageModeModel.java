/*
 * Switches teenage mode by passing a NonageModeRequest to the api's teenageModeControl. The result
 * carries only an untyped payload.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.NonageModeRequest;
import com.meldatra.tmyl.contract.TeenageModeContract;

import io.reactivex.Observable;

public class TeenageModeModel extends BaseRemote implements TeenageModeContract.Model {

    @Override
    public Observable<ApiResult<Object>> teenageModeControl(NonageModeRequest request) {
        return api.teenageModeControl(request);
    }
}
