/*
 * Fetches the user's gifts as a MyGiftsResponse through a call to the inherited api that takes no
 * arguments.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.response.MyGiftsResponse;
import com.meldatra.tmyl.contract.MyGiftsContract;

import io.reactivex.Observable;

public class MyGiftsRepository extends BaseRemote implements MyGiftsContract.Model {
    @Override
    public Observable<ApiResult<MyGiftsResponse>> getMyGifts() {
        return api.getMyGifts();
    }
}
