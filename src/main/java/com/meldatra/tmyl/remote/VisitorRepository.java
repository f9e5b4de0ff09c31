package com.meldatra.tmyl.remote;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.response.VisitorUserResponse;
import com.meldatra.tmyl.contract.VisitorContract;

import io.c.j_2;

/**
 * Takes no paging request. The whole response comes from a single api.getMyVisitors call.
 */
public class VisitorRepository extends BaseRemote implements VisitorContract.Model {
    @Override
    public j_2<BaseResponse<VisitorUserResponse>> getMyVisitors() {
        return api.getMyVisitors();
    }
}
