package com.meldatra.tmyl.remote;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.MomentWithFilterRequest;
import com.meldatra.tmyl.bean.response.MomentHomeResponse;
import com.meldatra.tmyl.bean.response.PraiseBean;
import com.meldatra.tmyl.contract.MomentContract;

import io.c.j_2;

/**
 * Uses the MomentWithFilterRequest overload of api.momentFilter. That overload yields a
 * MomentHomeResponse rather than a plain list.
 */
public class MomentHomeRepository extends BaseRemote implements MomentContract.Presenter {
    @Override
    public j_2<BaseResponse<MomentHomeResponse>> momentFilter(MomentWithFilterRequest request) {
        return api.momentFilter(request);
    }

    @Override
    public j_2<BaseResponse<PraiseBean>> praiseCmt(String id) {
        return api.praiseCmt(id);
    }

    @Override
    public j_2<BaseResponse<Object>> block(String id) {
        return api.block(id);
    }
}
