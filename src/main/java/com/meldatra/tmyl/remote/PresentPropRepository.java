package com.meldatra.tmyl.remote;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.InvitationPeopleRequest;
import com.meldatra.tmyl.bean.request.PresentPropRequest;
import com.meldatra.tmyl.bean.response.InvitationPeopleListResponse;
import com.meldatra.tmyl.bean.response.PropInfoResponse;
import com.meldatra.tmyl.contract.PresentPropContract;

import io.c.j_2;

/**
 * Listing invitees and presenting props are separate api calls. Nothing here links one to the
 * other.
 */
public class PresentPropRepository extends BaseRemote implements PresentPropContract.Model {
    @Override
    public j_2<BaseResponse<InvitationPeopleListResponse>> getInvitationPeopleList(InvitationPeopleRequest request) {
        return api.getInvitationPeopleList(request);
    }

    /**
     * Returns PropInfoResponse from api.presentProp without checking it.
     */
    @Override
    public j_2<BaseResponse<PropInfoResponse>> presentProp(PresentPropRequest request) {
        return api.presentProp(request);
    }
}
