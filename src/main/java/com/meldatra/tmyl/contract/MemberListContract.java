package com.meldatra.tmyl.contract;

import com.comm.lib.net.ApiResult;
import com.meldatra.tmyl.bean.request.MemberListRequest;
import com.meldatra.tmyl.bean.response.MemberListResponse;

import io.c.j_2;

/**
 * Member list roles. These extend the party-room contract, so the view also takes party-room
 * calls.
 */
public interface MemberListContract {

    interface MemberListView extends PartyRoomContract.BasePartyRoomView {

        void showMemberList(MemberListResponse response);

        void onError(String message);
    }

    interface MemberListPresenter extends PartyRoomContract.BasePartyRoomPresenter {

    }

    interface MemberListModel extends PartyRoomContract.BasePartyRoomConstract {

        /**
         * Results come wrapped in ApiResult.
         */
        j_2<ApiResult<MemberListResponse>> getMemberList(MemberListRequest request);
    }
}
