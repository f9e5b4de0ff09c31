/*
 * Contract for the noble settings screen. Model fetches a GetUserNobleResponse and sends a
 * UserNobleSettingRequest. View2 shows the data, loading, a visibility flag and two kinds of error
 * message.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.GetUserNobleResponse;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.UserNobleSettingRequest;
import io.reactivex.Observable;

/**
 * 贵族
 */
public interface NobleContract {
    interface Model extends BaseModel {
        Observable<ApiResult<GetUserNobleResponse>> getMyAristocratic();

        /**
         * Takes a UserNobleSettingRequest and returns an untyped ApiResult<Object>.
         */
        Observable<ApiResult<Object>> getMyAristocraticSetting(UserNobleSettingRequest request);
    }

    interface View2 extends BaseView {
        void showUserNoble(GetUserNobleResponse data);

        void showNobleLoading();

        void hideNobleLoading();

        /**
         * The parameter is a boxed Boolean, so null can be passed, and unboxing a null throws
         * NullPointerException.
         */
        void setNobleVisible(Boolean isVip);

        void onNobleError(String errMsg);

        void onNobleFailure(String msg);
    }

    interface Presenter extends BasePresenter {
    }
}
