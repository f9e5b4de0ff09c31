/*
 * Declares a Model with two server calls: one fetches the invited people list and the other
 * presents a prop. The present call returns the prop's info as a PropInfoResponse.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.InvitationPeopleRequest;
import com.meldatra.tmyl.bean.request.PresentPropRequest;
import com.meldatra.tmyl.bean.response.InvitationPeopleListResponse;
import com.meldatra.tmyl.bean.response.PropInfoResponse;
import io.reactivex.Observable;

/**
 * Roles of PresentProp.
 */
public interface PresentPropContract {

    interface Model extends BaseModel {
        Observable<ApiResult<InvitationPeopleListResponse>> getInvitationPeopleList(InvitationPeopleRequest request);

        Observable<ApiResult<PropInfoResponse>> presentProp(PresentPropRequest request);
    }
}
