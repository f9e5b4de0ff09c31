/*
 * Lists the user's props one page at a time through the inherited api. The result wraps PropVO
 * items in PageResponse, the same shape PropListRepository returns from getProps.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.PropRequest;
import com.meldatra.tmyl.bean.response.PageResponse;
import com.meldatra.tmyl.bean.response.PropVO;
import com.meldatra.tmyl.contract.PropListContract;

import io.reactivex.Observable;

public class MyPropRepository extends BaseRemote implements PropListContract.Model {
    @Override
    public Observable<ApiResult<PageResponse<PropVO>>> myProp(PropRequest request) {
        return api.myProp(request);
    }
}
