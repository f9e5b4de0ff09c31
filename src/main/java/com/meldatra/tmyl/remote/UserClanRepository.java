/*
 * Fetches the user's clan by passing the UserClanRequest straight to the inherited api and
 * returning its Observable unchanged.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.UserClanRequest;
import com.meldatra.tmyl.bean.response.UserClanResponse;
import com.meldatra.tmyl.contract.UserClanContract;

import io.reactivex.Observable;

public class UserClanRepository extends BaseRemote implements UserClanContract.Model {
    @Override
    public Observable<ApiResult<UserClanResponse>> userClan(UserClanRequest request) {
        return api.userClan(request);
    }
}
