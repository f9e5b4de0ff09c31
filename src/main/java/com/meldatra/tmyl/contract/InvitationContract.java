/*
 * Declares an empty presenter and the view callbacks for two flows. One lists invited people and
 * passes a refresh flag along; the other presents a prop and reports the result. Each flow has its
 * own loading and error calls.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.InvitationPeopleListResponse;
import com.meldatra.tmyl.bean.response.PropInfoResponse;

/**
 * Roles of Invitation.
 */
public interface InvitationContract {

    interface Presenter extends BasePresenter {
    }

    interface View extends BaseView {
        void onPresentPropSuccess(PropInfoResponse propInfoResponse);

        void showInvitationError(String message);

        void showInvitationLoading();

        void showInvitationPeople(InvitationPeopleListResponse invitationPeopleListResponse, boolean refresh);

        void showPresentError(String message);

        void showPresentLoading();
    }
}
