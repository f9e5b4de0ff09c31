package com.meldatra.tmyl.remote;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.response.PropTypeResponse;
import com.meldatra.tmyl.contract.PropTypeListContract;

import io.c.j_2;

/**
 * Uses the same api.getPropType call as PropTypeRepository, here for PropTypeListContract.
 */
public class PropTypeListRepository extends BaseRemote implements PropTypeListContract.Model {
    @Override
    public j_2<BaseResponse<PropTypeResponse>> getPropType() {
        return api.getPropType();
    }
}
