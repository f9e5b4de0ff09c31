/*
 * Declares member-list roles on top of the party-room base types. The presenter loads members by
 * tab, keyword and Gender, and the model fetches a MemberListResponse as an RxJava Observable.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.MemberListRequest;
import com.meldatra.tmyl.bean.response.MemberListResponse;

import io.reactivex.Observable;
import com.meldatra.tmyl.bean.emums.Gender;

public interface MemberListContract {

    interface MemberListView extends PartyRoomContract.BasePartyRoomView {

        void showMemberList(MemberListResponse response);

        void onLoadMembersFailed(String message);

        void onLoadMembersStart();

        /**
         * Carries a refresh flag, as loadMembers does, alongside the loaded response.
         */
        void onLoadMembersSuccess(MemberListResponse memberListResponse, boolean refresh);
    }

    interface MemberListPresenter extends PartyRoomContract.BasePartyRoomPresenter {


        void loadMembers(int tabIndex, String searchKeyWord, Gender gender, boolean refresh);
    }

    interface MemberListModel extends PartyRoomContract.BasePartyRoomConstract {

        Observable<ApiResult<MemberListResponse>> getMemberList(MemberListRequest request);
    }
}
