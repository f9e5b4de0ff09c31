/*
 * Model that loads SVIP page data from two endpoints. Both take no arguments and yield a
 * ListVipsResponse, and each is forwarded to the inherited api service.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.response.ListVipsResponse;
import com.meldatra.tmyl.contract.ListVipsContract;

import io.reactivex.Observable;

public class SvipPageApi extends BaseRemote implements ListVipsContract.Model {


    /**
     * SVIP 信息
     */
    @Override
    public Observable<ApiResult<ListVipsResponse>> getSVIPPageData() {
        return api.getSVIPPageData();
    }

    @Override
    public Observable<ApiResult<ListVipsResponse>> getSVIPV1_5Info() {
        return api.getSVIPV1_5Info();
    }
}
