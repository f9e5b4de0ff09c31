/*
 * Implements InviteDataContract.Presenter by passing the caller's InviteDataListRequest to the
 * inherited api and returning the InviteDataListResponse observable unchanged, with nothing added
 * for threading or errors.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.InviteDataListRequest;
import com.meldatra.tmyl.bean.response.InviteDataListResponse;
import com.meldatra.tmyl.contract.InviteDataContract;

import io.reactivex.Observable;

public class InviteDataListRemote extends BaseRemote implements InviteDataContract.Presenter {
    @Override
    public Observable<ApiResult<InviteDataListResponse>> getInviteFriendDataList(final InviteDataListRequest request) {
        return api.getInviteFriendDataList(request);
    }
}
