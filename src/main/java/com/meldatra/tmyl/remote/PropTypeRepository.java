/*
 * Makes the same getPropType api call as PropTypeListRepository, reached through PropTypeContract
 * instead.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.response.PropTypeResponse;
import com.meldatra.tmyl.contract.PropTypeContract;

import io.reactivex.Observable;

public class PropTypeRepository extends BaseRemote implements PropTypeContract.Model {
    @Override
    public Observable<ApiResult<PropTypeResponse>> getPropType() {
        return api.getPropType();
    }

}
