package com.meldatra.tmyl.remote;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.response.MyGiftsResponse;
import com.meldatra.tmyl.contract.MyGiftsContract;

import io.c.j_2;

/**
 * Forwards to api.getMyGifts with no caching or mapping.
 */
public class MyGiftsRepository extends BaseRemote implements MyGiftsContract.Model {
    @Override
    public j_2<BaseResponse<MyGiftsResponse>> getMyGifts() {
        return api.getMyGifts();
    }
}
