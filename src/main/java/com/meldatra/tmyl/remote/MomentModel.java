package com.meldatra.tmyl.remote;

import com.comm.lib.net.ApiResult;
import com.meldatra.tmyl.bean.request.OthersMomentRequest;
import com.meldatra.tmyl.bean.response.MomentBean;
import com.meldatra.tmyl.contract.MomentContract;

import io.c.j_2;

import java.util.List;

public class MomentModel extends BaseRemote implements MomentContract.Model {

    /**
     * 删除
     */
    public j_2<ApiResult<Object>> deleteMoment(String momentId) {
        // Deletes by moment id alone; no request object is built.
        return api.deleteMoment(momentId);
    }


    @Override
    public j_2<ApiResult<List<MomentBean>>> getOthersMoments(OthersMomentRequest request) {
        return api.getOthersMoments(request);
    }

    @Override
    public j_2<ApiResult<Object>> block(String userId) {
        // Blocks by user id; PersonHomeModel.block makes the same api call.
        return api.block(userId);
    }
}
