/*
 * Fetches the user's visitors as a VisitorUserResponse through a call to the inherited api that
 * takes no arguments.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.response.VisitorUserResponse;
import com.meldatra.tmyl.contract.VisitorContract;

import io.reactivex.Observable;

public class VisitorRepository extends BaseRemote implements VisitorContract.Model {
    @Override
    public Observable<ApiResult<VisitorUserResponse>> getMyVisitors() {
        return api.getMyVisitors();
    }
}
