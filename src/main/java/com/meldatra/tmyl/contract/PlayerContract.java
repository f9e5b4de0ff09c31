/*
 * Contract for a player screen. Model has a single request, anchorVerifyStep3, which returns an
 * untyped result. View2 reports play, pause, stop, progress and three levels of message. Presenter
 * adds no methods.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.AnchorVerifyRequest;
import io.reactivex.Observable;

public interface PlayerContract {
    interface Model extends BaseModel {
        /**
         * Takes an AnchorVerifyRequest and returns ApiResult<Object>.
         */
        Observable<ApiResult<Object>> anchorVerifyStep3(AnchorVerifyRequest request);
    }

    interface View2 extends BaseView {

        void onPlayStart();

        void onPlayPause();

        void onPlayStop();

        /**
         * Progress is passed as a float value.
         */
        void setPlayProgress(float progressValue);

        void onPlayError(String errMsg);

        void onPlayWarning(String errMsg);

        void onPlayTip(String errMsg);
    }

    interface Presenter extends BasePresenter {

    }
}
