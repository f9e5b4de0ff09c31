/*
 * Gives InvitationPeopleContract.Presenter the invitation people list by forwarding the caller's
 * InvitationPeopleRequest to the inherited api. InvitationFamilyRemote makes the same api call
 * through a different contract, so both yield the same response type.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.InvitationPeopleRequest;
import com.meldatra.tmyl.bean.response.InvitationPeopleListResponse;
import com.meldatra.tmyl.contract.InvitationPeopleContract;

import io.reactivex.Observable;

/**
 * 邀请列表
 *
 */
public class InvitationPeopleRemote extends BaseRemote implements InvitationPeopleContract.Presenter {
    @Override
    public Observable<ApiResult<InvitationPeopleListResponse>> getInvitationPeopleList(final
                                                                                       InvitationPeopleRequest request) {
        return api.getInvitationPeopleList(request);
    }
}
