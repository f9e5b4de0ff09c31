package com.meldatra.tmyl.remote;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.response.PropTypeResponse;
import com.meldatra.tmyl.contract.PropTypeContract;

import io.c.j_2;

/**
 * Uses the same api.getPropType call as PropTypeListRepository, bound to PropTypeContract instead.
 */
public class PropTypeRepository extends BaseRemote implements PropTypeContract.Model {
    @Override
    public j_2<BaseResponse<PropTypeResponse>> getPropType() {
        return api.getPropType();
    }

}
