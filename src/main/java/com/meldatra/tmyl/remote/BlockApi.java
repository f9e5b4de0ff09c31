package com.meldatra.tmyl.remote;

import com.comm.lib.network.ApiResult;
import com.meldatra.tmyl.contract.RefreshContract;

import io.c.j_2;

public class BlockApi extends BaseRemote implements RefreshContract.Model {

    @Override
    public j_2<ApiResult<Object>> setBlocked(String userId, boolean blocked) {
        // true goes to api.block and false to api.unblock, with the same userId.
        return blocked ? api.block(userId) : api.unblock(userId);
    }

}
