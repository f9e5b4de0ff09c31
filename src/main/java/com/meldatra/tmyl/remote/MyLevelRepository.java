/*
 * Fetches the user's level as a MyLevelResponse through a call to the inherited api that takes no
 * arguments.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.response.MyLevelResponse;
import com.meldatra.tmyl.contract.MyLevelContract;

import io.reactivex.Observable;

public class MyLevelRepository extends BaseRemote implements MyLevelContract.Model {
    @Override
    public Observable<ApiResult<MyLevelResponse>> getMyLevel() {
        return api.getMyLevel();
    }
}
