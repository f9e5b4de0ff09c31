package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;

public interface PlayerContract {
    interface Model extends BaseModel {
    }

    interface View2 extends BaseView {

        void onPlayStart();

        void onPlayPause();

        void onPlayStop();

        /**
         * The progress value is a float, and this contract sets no range for it.
         */
        void setPlayProgress(float progressValue);

        void onPlayError(String errMsg);

        void onPlayWarning(String errMsg);

        void onPlayTip(String errMsg);
    }

    /**
     * Declares nothing beyond BasePresenter.
     */
    interface Presenter extends BasePresenter {

    }
}
