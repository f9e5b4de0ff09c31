/*
 * Fetches the user's red packages by forwarding the RedPackageRequest to the inherited api and
 * returning its Observable unchanged.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.RedPackageRequest;
import com.meldatra.tmyl.bean.response.RedPackageResponse;
import com.meldatra.tmyl.contract.RedPackageContract;

import io.reactivex.Observable;

public class RedPackageRepository extends BaseRemote implements RedPackageContract.Model {
    @Override
    public Observable<ApiResult<RedPackageResponse>> getMyRedPackage(RedPackageRequest request) {
        return api.getMyRedPackage(request);
    }
}
