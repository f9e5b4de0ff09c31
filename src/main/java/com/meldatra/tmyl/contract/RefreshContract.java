package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;

public interface RefreshContract {

    interface Model extends BaseModel {

    }

    interface View2 extends BaseView {

        /**
         * Despite its name, the flag is named isSuccess.
         */
        void setRefreshing(boolean isSuccess);

        /**
         * Loading end is reported apart from errors.
         */
        void hideLoading();

        void showError(String errMsg);
    }

    interface Presenter extends BasePresenter {

    }
}
