/*
 * Extends OssUploadRepository, so callers also get its token requests, and adds one call that
 * sends the verification request unchanged to the inherited api.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.AnchorVerifyRequest;
import com.meldatra.tmyl.contract.ChatRoomContract;

import io.reactivex.Observable;

public class AnchorVerifyRepository extends OssUploadRepository implements ChatRoomContract.Presenter {
    @Override
    public Observable<ApiResult<Object>> anchorVerifyStep2(AnchorVerifyRequest request) {
        return api.anchorVerifyStep2(request);
    }
}
