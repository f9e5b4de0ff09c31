/*
 * Contract for a single check-in request. Presenter.checkIn is the entry point, Model.checkInClick
 * yields the CheckInResponse through an Observable, and View2 has a start, a success and a failure
 * callback around that one call.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.CheckInResponse;
import com.comm.lib.bean.ApiResult;
import io.reactivex.Observable;

/**
 * 签到
 */
public interface CheckInContract {
    interface Model extends BaseModel {
        Observable<ApiResult<CheckInResponse>> checkInClick();
    }

    interface View2 extends BaseView {
        void onCheckInSuccess(CheckInResponse response);

        void onCheckInStart();

        /**
         * A failure brings only a message string and no response bean.
         */
        void onCheckInFailed(String errMsg);
    }

    interface Presenter extends BasePresenter {
        void checkIn();
    }
}
