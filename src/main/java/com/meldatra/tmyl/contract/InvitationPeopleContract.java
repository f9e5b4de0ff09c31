package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.InvitationPeopleListResponse;

/**
 * Contract for the invitation people list.
 */
public interface InvitationPeopleContract {

    interface View2 extends BaseView {
        /**
         * The isHaveinvitation flag comes first, ahead of the response.
         */
        void showInvitationPeopleList(boolean isHaveinvitation, InvitationPeopleListResponse response);

        void showInvitationLoading();

        void showInvitationError(String msg);
    }

    interface Presenter extends BaseModel {

     }

    interface Model extends BasePresenter {


    }

}
