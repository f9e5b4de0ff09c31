package com.meldatra.tmyl.remote;

import com.comm.lib.net.ApiResult;
import com.meldatra.tmyl.bean.response.ListVipsResponse;
import com.meldatra.tmyl.contract.VipPageContract;

import io.c.j_2;

public class VipPageModel extends BaseRemote implements VipPageContract.Model {

    /**
     * Loads VIP page data; the name getiVipPageData matches the api method it calls.
     */
    public j_2<ApiResult<ListVipsResponse>> getiVipPageData() {
        return api.getiVipPageData();
    }
}
