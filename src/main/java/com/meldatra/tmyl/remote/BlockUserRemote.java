/*
 * Lists blocked users page by page and unblocks one by consumer id, each through a direct SAPI
 * call. getBlockList maps onto the API method named getBlockUser.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.BlackListResponse;
import com.meldatra.tmyl.contract.BlackListContract;

import io.reactivex.Observable;

public class BlockUserRemote extends BaseRemote implements BlackListContract.Model {
    @Override
    public Observable<ApiResult<BlackListResponse>> getBlockList(PagerRequest request) {
        return api.getBlockUser(request);
    }

    @Override
    public Observable<ApiResult<Object>> unblock(String consumerId) {
        return api.unblock(consumerId);
    }

}
