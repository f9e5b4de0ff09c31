package com.meldatra.tmyl.remote;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.CommentMomentRequest;
import com.meldatra.tmyl.bean.response.MomentBean;
import com.meldatra.tmyl.bean.response.PraiseBean;
import com.meldatra.tmyl.contract.PraiseContract;

import io.c.j_2;

/**
 * praiseCmt and block use the same api calls as the other moment repositories, so changing those
 * calls affects all of them.
 */
public class MomentDetailRepository extends BaseRemote implements PraiseContract.Model {
    @Override
    public j_2<BaseResponse<MomentBean>> momentDetail(String id) {
        return api.momentDetail(id);
    }

    @Override
    public j_2<BaseResponse<PraiseBean>> praiseCmt(String id) {
        return api.praiseCmt(id);
    }

    @Override
    public j_2<BaseResponse<Object>> block(String id) {
        return api.block(id);
    }

    /**
     * The comment request goes to api.momentCmt unchanged.
     */
    @Override
    public j_2<BaseResponse<MomentBean>> momentCmt(CommentMomentRequest request) {

        return api.momentCmt(request);
    }
}
