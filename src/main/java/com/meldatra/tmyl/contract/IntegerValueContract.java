package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;

public interface IntegerValueContract {

    interface Model extends BaseModel {

    }

    interface View2 extends BaseView {

        /**
         * The count is boxed and can be null.
         */
        void showCount(Integer data);

        /**
         * Loading end is reported apart from errors.
         */
        void hideLoading();

        void showError(String errMsg);
    }

    interface Presenter extends BasePresenter {

    }
}
