/*
 * Manages moments in a refreshable list: deleting one by id, loading another user's moments and
 * blocking a user. Each call is forwarded unchanged to the inherited api.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.OthersMomentRequest;
import com.meldatra.tmyl.bean.response.MomentBean;
import com.meldatra.tmyl.contract.MomentListRefreshContract;

import io.reactivex.Observable;

import java.util.List;

public class MomentModel extends BaseRemote implements MomentListRefreshContract.Model {

    /**
     * 删除
     */
    public Observable<ApiResult<Object>> deleteMoment(String momentId) {
        return api.deleteMoment(momentId);
    }


    @Override
    public Observable<ApiResult<List<MomentBean>>> getOthersMoments(OthersMomentRequest request) {
        return api.getOthersMoments(request);
    }

    /**
     * Takes a user id and reaches the same api.block endpoint that PersonHomeModel calls with a
     * user code.
     */
    @Override
    public Observable<ApiResult<Object>> block(String userId) {
        return api.block(userId);
    }
}
