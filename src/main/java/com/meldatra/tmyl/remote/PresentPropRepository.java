/*
 * Supports presenting a prop. One call fetches the invitation people list for a request, and the
 * other presents the prop and returns a PropInfoResponse. Both forward unchanged to the inherited
 * api.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.InvitationPeopleRequest;
import com.meldatra.tmyl.bean.request.PresentPropRequest;
import com.meldatra.tmyl.bean.response.InvitationPeopleListResponse;
import com.meldatra.tmyl.bean.response.PropInfoResponse;
import com.meldatra.tmyl.contract.PresentPropContract;

import io.reactivex.Observable;

public class PresentPropRepository extends BaseRemote implements PresentPropContract.Model {
    @Override
    public Observable<ApiResult<InvitationPeopleListResponse>> getInvitationPeopleList(InvitationPeopleRequest request) {
        return api.getInvitationPeopleList(request);
    }

    /**
     * Nothing here links this call to the list call, so whatever the caller picked from that list
     * has to go into the request it builds.
     */
    @Override
    public Observable<ApiResult<PropInfoResponse>> presentProp(PresentPropRequest request) {
        return api.presentProp(request);
    }
}
