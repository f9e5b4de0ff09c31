/*
 * Fetches the user's level as a UserLevelVO through a call to the inherited api that takes no
 * arguments.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.vo.UserLevelVO;
import com.meldatra.tmyl.contract.UserLevelContract;

import io.reactivex.Observable;

public class UserLevelRepository  extends BaseRemote implements UserLevelContract.Model {
    @Override
    public Observable<ApiResult<UserLevelVO>> getUserLevel() {
        return api.getUserLevel();
    }
}
