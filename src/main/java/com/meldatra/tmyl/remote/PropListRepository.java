/*
 * Fetches props one page at a time by forwarding the PropRequest to the inherited api. The result
 * is a PageResponse of PropVO, the same shape MyPropRepository returns.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.PropRequest;
import com.meldatra.tmyl.bean.response.PageResponse;
import com.meldatra.tmyl.bean.response.PropVO;
import com.meldatra.tmyl.contract.PropContract;

import io.reactivex.Observable;

public class PropListRepository extends BaseRemote implements PropContract.Model {
    @Override
    public Observable<ApiResult<PageResponse<PropVO>>> getProps(PropRequest request) {
        return api.getProps(request);
    }
}
