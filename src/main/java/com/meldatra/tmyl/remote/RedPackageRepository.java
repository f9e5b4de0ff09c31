package com.meldatra.tmyl.remote;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.RedPackageRequest;
import com.meldatra.tmyl.bean.response.RedPackageResponse;
import com.meldatra.tmyl.contract.RedPackageContract;

import io.c.j_2;

/**
 * Passes the request straight to api.getMyRedPackage. A null request is not rejected here.
 */
public class RedPackageRepository extends BaseRemote implements RedPackageContract.Model {
    @Override
    public j_2<BaseResponse<RedPackageResponse>> getMyRedPackage(RedPackageRequest request) {
        return api.getMyRedPackage(request);
    }
}
