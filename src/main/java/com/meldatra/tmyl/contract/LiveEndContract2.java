/*
 * Declares the roles for the end-of-live screen by extending the party-room base view, presenter
 * and model. It adds live-end info and mic info to the view and a cost request to the model.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.other.MicVO;
import com.meldatra.tmyl.bean.request.LiveEndInfoRequest;
import com.meldatra.tmyl.bean.request.PriDateCostRequest;
import com.meldatra.tmyl.bean.response.LiveEndInfoResponse;

import io.reactivex.Observable;

public interface LiveEndContract2 {

    interface LiveEndView extends PartyRoomContract.BasePartyRoomView {

        void showMicInfo(MicVO micVO);

        void showLiveEndInfo(LiveEndInfoResponse response);

        void showError(String message);

        void showWarning(String message);
    }

    interface LiveEndPresenter extends PartyRoomContract.BasePartyRoomPresenter {


        /**
         * The only method this contract adds to the presenter beyond the party-room base.
         */
        void updateUnreadCount();
    }

    interface LiveEndModel extends PartyRoomContract.BasePartyRoomConstract {

        Observable<ApiResult<LiveEndInfoResponse>> getLiveEndInfo(LiveEndInfoRequest request);

        Observable<ApiResult<Object>> priDateCost(PriDateCostRequest request);
    }
}
