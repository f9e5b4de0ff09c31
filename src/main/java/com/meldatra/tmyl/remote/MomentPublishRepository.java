/*
 * Publishes a moment. Because it extends OssUploadRepository, the token calls and the posting call
 * are on one object.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.PublishMomentRequest;
import com.meldatra.tmyl.contract.PublishMomentContract;

import io.reactivex.Observable;

public class MomentPublishRepository extends OssUploadRepository implements PublishMomentContract.Model {
    @Override
    public Observable<ApiResult<Object>> publishMoment(PublishMomentRequest request) {
        return api.publishMoment(request);
    }
}
