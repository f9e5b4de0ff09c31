package com.meldatra.tmyl.remote;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.AnchorVerifyRequest;
import com.meldatra.tmyl.contract.ChatRoomContract;

import io.c.j_2;

/**
 * Extends OssUploadRepository, so upload tokens come from the same object as anchorVerifyStep2.
 */
public class AnchorVerifyRepository extends OssUploadRepository implements ChatRoomContract.Presenter {
    @Override
    public j_2<BaseResponse<Object>> anchorVerifyStep2(AnchorVerifyRequest request) {
        return api.anchorVerifyStep2(request);
    }
}
