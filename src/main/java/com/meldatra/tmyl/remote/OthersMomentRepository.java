package com.meldatra.tmyl.remote;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.OthersMomentRequest;
import com.meldatra.tmyl.bean.response.MomentBean;
import com.meldatra.tmyl.contract.MomentListRefreshContract;

import io.c.j_2;

import java.util.List;

/**
 * Shares deleteMoment with MomentListRepository and block with the moment repositories. Only
 * getOthersMoments is specific to this class.
 */
public class OthersMomentRepository extends BaseRemote implements MomentListRefreshContract.Model {
    @Override
    public j_2<BaseResponse<Object>> deleteMoment(String id) {
        return api.deleteMoment(id);
    }

    @Override
    public j_2<BaseResponse<List<MomentBean>>> getOthersMoments(OthersMomentRequest request) {
        return api.getOthersMoments(request);
    }

    @Override
    public j_2<BaseResponse<Object>> block(String id) {
        return api.block(id);
    }
}
