package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;

/**
 * Roles of Invitation.
 */
public interface InvitationContract {

    interface Presenter extends BasePresenter {
    }

    interface View extends BaseView {
    }
}
