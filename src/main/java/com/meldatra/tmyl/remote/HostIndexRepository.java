/*
 * Gives the host index model two calls that both yield a HostIndexResponse: getAnchorCenterData
 * takes no arguments, and getInfoByLevel takes a level request. Both forward straight to the
 * inherited api.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.GetIndexByLevelRequest;
import com.meldatra.tmyl.bean.response.HostIndexResponse;
import com.meldatra.tmyl.contract.HostIndexContract;

import io.reactivex.Observable;

public class HostIndexRepository extends BaseRemote implements HostIndexContract.Model {

    @Override
    public Observable<ApiResult<HostIndexResponse>> getAnchorCenterData() {
        return api.getAnchorCenterData();
    }

    @Override
    public Observable<ApiResult<HostIndexResponse>> getInfoByLevel(GetIndexByLevelRequest request) {
        return api.getInfoByLevel(request);
    }
}
