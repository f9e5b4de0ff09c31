/*
 * Model that fetches the coin list for a ListCoinsRequest by handing the request to the inherited
 * api service and returning its observable unchanged.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.ListCoinsRequest;
import com.meldatra.tmyl.bean.response.ListCoinsResponse;
import com.meldatra.tmyl.contract.ListCoinsContract;

import io.reactivex.Observable;

public class CoinsListApi extends BaseRemote implements ListCoinsContract.Model {
    @Override
    public Observable<ApiResult<ListCoinsResponse>> getCoinsList(ListCoinsRequest request) {
        return api.getCoinsList(request);
    }
}
