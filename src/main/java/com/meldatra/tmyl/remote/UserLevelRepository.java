package com.meldatra.tmyl.remote;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.vo.UserLevelVO;
import com.meldatra.tmyl.contract.UserLevelContract;

import io.c.j_2;

/**
 * Fetches from api.getUserLevel on every call. Nothing is cached.
 */
public class UserLevelRepository  extends BaseRemote implements UserLevelContract.Model {
    @Override
    public j_2<BaseResponse<UserLevelVO>> getUserLevel() {
        return api.getUserLevel();
    }
}
