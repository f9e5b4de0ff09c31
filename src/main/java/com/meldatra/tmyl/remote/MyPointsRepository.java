/*
 * Fetches the user's points as a MyPointsResponse through a call to the inherited api that takes
 * no arguments.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.response.MyPointsResponse;
import com.meldatra.tmyl.contract.MyPointsContract;

import io.reactivex.Observable;

public class MyPointsRepository extends BaseRemote implements MyPointsContract.Model {

    @Override
    public Observable<ApiResult<MyPointsResponse>> getMyPoints() {
        return api.getMyPoints();
    }
}
