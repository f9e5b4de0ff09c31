/*
 * Links an invitable-people list to getInvitationPeopleList, whose InvitationPeopleListResponse
 * payload matches showInvitationPeopleList.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.InvitationPeopleListResponse;
import com.meldatra.tmyl.bean.emums.InvitationPeopleType;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.InvitationPeopleRequest;
import io.reactivex.Observable;

public interface InvitationPeopleContract {

    interface View2 extends BaseView {
        /**
         * Here the boolean is named isHaveinvitation, while the callback of the same shape in
         * InvitationFriendJoinContract calls it isRefresh.
         */
        void showInvitationPeopleList(boolean isHaveinvitation, InvitationPeopleListResponse response);

        void showInvitationLoading();

        void showInvitationError(String msg);
    }

    interface Presenter extends BaseModel {


        Observable<ApiResult<InvitationPeopleListResponse>> getInvitationPeopleList(InvitationPeopleRequest request);
    }

    interface Model extends BasePresenter {



        /**
         * Takes a refresh flag and an InvitationPeopleType, so a single load method serves each
         * kind of list that type selects.
         */
        void loadInvitationPeople(boolean refresh, InvitationPeopleType type);
    }

}
