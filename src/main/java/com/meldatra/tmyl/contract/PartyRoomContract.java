/*
 * Declares three empty base types for the party room's model, presenter and view, and a Model with
 * two server calls that return an Observable of ApiResult.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.GetCallInfoRequest;
import com.meldatra.tmyl.bean.request.RoomRequest;
import com.meldatra.tmyl.bean.response.PartyRoomListResponse;
import io.reactivex.Observable;

/**
 * Roles of PartyRoom.
 */
public interface PartyRoomContract {

    interface BasePartyRoomConstract extends BaseModel {
    }

    interface BasePartyRoomPresenter extends BasePresenter {
    }

    interface BasePartyRoomView extends BaseView {
    }

    interface Model extends BaseModel {
        Observable<ApiResult<PartyRoomListResponse>> partyRoomList(RoomRequest request);

        /**
         * reminder takes a GetCallInfoRequest and returns an untyped Object body.
         */
        Observable<ApiResult<Object>> reminder(GetCallInfoRequest request);
    }
}
