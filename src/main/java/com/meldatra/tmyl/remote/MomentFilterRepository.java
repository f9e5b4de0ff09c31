package com.meldatra.tmyl.remote;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.AdvertisingRequest;
import com.meldatra.tmyl.bean.request.MomentRequest;
import com.meldatra.tmyl.bean.response.MomentBean;
import com.meldatra.tmyl.bean.response.PraiseBean;
import com.meldatra.tmyl.bean.vo.AdvertisingVO;
import com.meldatra.tmyl.contract.MomentContract2;

import io.c.j_2;

import java.util.List;

/**
 * Uses the MomentRequest overload of api.momentFilter, which returns a List of MomentBean.
 * MomentHomeRepository uses the MomentWithFilterRequest overload instead.
 */
public class MomentFilterRepository extends BaseRemote implements MomentContract2.Model {
    @Override
    public j_2<BaseResponse<AdvertisingVO>> getAdvertising(AdvertisingRequest request) {
        return api.getAdvertising(request);
    }

    @Override
    public j_2<BaseResponse<List<MomentBean>>> momentFilter(MomentRequest request) {
        return api.momentFilter(request);
    }

    /**
     * Same praise and block calls as MomentDetailRepository.
     */
    @Override
    public j_2<BaseResponse<PraiseBean>> praiseCmt(String id) {
        return api.praiseCmt(id);
    }

    @Override
    public j_2<BaseResponse<Object>> block(String id) {
        return api.block(id);
    }
}
