package com.meldatra.tmyl.remote;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.MomentBean;
import com.meldatra.tmyl.contract.MomentListContract;

import io.c.j_2;

import java.util.List;

/**
 * Moments are fetched page by page through the caller's PagerRequest.
 */
public class MomentListRepository extends BaseRemote implements MomentListContract.Model {
    @Override
    public j_2<BaseResponse<List<MomentBean>>> getMoments(PagerRequest request) {
        return api.getMoments(request);
    }

    /**
     * deleteMoment uses the same api call as OthersMomentRepository.
     */
    @Override
    public j_2<BaseResponse<Object>> deleteMoment(String id) {
        return api.deleteMoment(id);
    }
}
