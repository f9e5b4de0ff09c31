/*
 * Fetches the prop types as a PropTypeResponse for the prop type list model through the inherited
 * api.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.response.PropTypeResponse;
import com.meldatra.tmyl.contract.PropTypeListContract;

import io.reactivex.Observable;

public class PropTypeListRepository extends BaseRemote implements PropTypeListContract.Model {
    @Override
    public Observable<ApiResult<PropTypeResponse>> getPropType() {
        return api.getPropType();
    }
}
