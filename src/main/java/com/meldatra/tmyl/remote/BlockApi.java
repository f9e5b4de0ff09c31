/*
 * Model that sets or clears a block on one user through the inherited api service.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.contract.RefreshContract;

import io.reactivex.Observable;

public class BlockApi extends BaseRemote implements RefreshContract.Model {

    @Override
    public Observable<ApiResult<Object>> setBlocked(String userId, boolean blocked) {
        // The flag picks the endpoint: true calls block and false calls unblock, both with the
        // same user id.
        return blocked ? api.block(userId) : api.unblock(userId);
    }

}
