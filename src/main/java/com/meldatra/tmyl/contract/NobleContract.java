package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.GetUserNobleResponse;

/**
 * 贵族
 */
public interface NobleContract {
    interface Model extends BaseModel {
    }

    interface View2 extends BaseView {
        void showUserNoble(GetUserNobleResponse data);

        void showNobleLoading();

        void hideNobleLoading();

        /**
         * Takes a boxed Boolean, which may be null. Unboxing it without a check throws
         * NullPointerException.
         */
        void setNobleVisible(Boolean isVip);

        void onNobleError(String errMsg);

        void onNobleFailure(String msg);
    }

    interface Presenter extends BasePresenter {
    }
}
