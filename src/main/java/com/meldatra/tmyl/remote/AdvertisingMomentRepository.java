package com.meldatra.tmyl.remote;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.AdvertisingRequest;
import com.meldatra.tmyl.bean.request.MomentWithFilterRequest;
import com.meldatra.tmyl.bean.response.MomentHomeResponse;
import com.meldatra.tmyl.bean.response.PraiseBean;
import com.meldatra.tmyl.bean.vo.AdvertisingVO;
import com.meldatra.tmyl.contract.MomentHomeContract;

import io.c.j_2;

/**
 * Offers getAdvertising alongside the MomentHomeResponse feed. Each method makes its own api call,
 * and nothing is merged or ordered here.
 */
public class AdvertisingMomentRepository extends BaseRemote implements MomentHomeContract.Model {
    @Override
    public j_2<BaseResponse<AdvertisingVO>> getAdvertising(AdvertisingRequest request) {
        return api.getAdvertising(request);
    }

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
