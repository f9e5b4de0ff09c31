/*
 * Backs the praise model for a single moment: loading it, praising, blocking and posting a comment
 * each forward one call to the inherited api. Commenting returns a MomentBean, the same type as
 * the detail call, so the caller gets a moment back from either.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.CommentMomentRequest;
import com.meldatra.tmyl.bean.response.MomentBean;
import com.meldatra.tmyl.bean.response.PraiseBean;
import com.meldatra.tmyl.contract.PraiseContract;

import io.reactivex.Observable;

public class MomentDetailRepository extends BaseRemote implements PraiseContract.Model {
    @Override
    public Observable<ApiResult<MomentBean>> momentDetail(String id) {
        return api.momentDetail(id);
    }

    @Override
    public Observable<ApiResult<PraiseBean>> praiseCmt(String id) {
        return api.praiseCmt(id);
    }

    @Override
    public Observable<ApiResult<Object>> block(String id) {
        return api.block(id);
    }

    @Override
    public Observable<ApiResult<MomentBean>> momentCmt(CommentMomentRequest request) {

        return api.momentCmt(request);
    }
}
