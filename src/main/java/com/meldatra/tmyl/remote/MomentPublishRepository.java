package com.meldatra.tmyl.remote;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.PublishMomentRequest;
import com.meldatra.tmyl.contract.PublishMomentContract;

import io.c.j_2;

/**
 * Extends OssUploadRepository, so media tokens and publishing come from one repository.
 */
public class MomentPublishRepository extends OssUploadRepository implements PublishMomentContract.Model {
    @Override
    public j_2<BaseResponse<Object>> publishMoment(PublishMomentRequest request) {
        return api.publishMoment(request);
    }
}
