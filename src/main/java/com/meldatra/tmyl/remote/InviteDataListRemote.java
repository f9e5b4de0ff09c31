package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.InviteDataListRequest;
import com.meldatra.tmyl.bean.response.InviteDataListResponse;
import com.meldatra.tmyl.contract.InviteDataContract;

import io.c.j_2;

public class InviteDataListRemote extends BaseRemote implements InviteDataContract.Presenter {
    /**
     * Forwards the request unchanged, so every field the call needs must already be set by the
     * caller.
     */
    @Override
    public j_2<ApiResult<InviteDataListResponse>> getInviteFriendDataList(final InviteDataListRequest request) {
        return api.getInviteFriendDataList(request);
    }
}
