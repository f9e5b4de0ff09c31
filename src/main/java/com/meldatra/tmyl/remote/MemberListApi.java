/*
 * Implements the member-list model with a single pass-through: the caller's MemberListRequest goes
 * to the inherited api object, and its Observable comes back unchanged.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.MemberListRequest;
import com.meldatra.tmyl.bean.response.MemberListResponse;
import com.meldatra.tmyl.contract.MemberListContract;

import io.reactivex.Observable;

public class MemberListApi extends BaseRemote implements MemberListContract.MemberListModel {

    @Override
    public Observable<ApiResult<MemberListResponse>> getMemberList(MemberListRequest request) {
        return api.getMemberList(request);
    }
}
