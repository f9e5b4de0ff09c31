/*
 * Fetches the VIP page data through one argument-free pass-through to the api's getiVipPageData.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.response.ListVipsResponse;
import com.meldatra.tmyl.contract.VipPageContract;

import io.reactivex.Observable;

public class VipPageModel extends BaseRemote implements VipPageContract.Model {

    public Observable<ApiResult<ListVipsResponse>> getiVipPageData() {
        return api.getiVipPageData();
    }
}
