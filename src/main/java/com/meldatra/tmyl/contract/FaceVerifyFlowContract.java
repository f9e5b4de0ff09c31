package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.FaceVerifyResponse;
import com.meldatra.tmyl.bean.response.UserInfoBean;

/**
 * 人脸核身
 */
public interface FaceVerifyFlowContract {
    interface Model extends BaseModel {
    }

    interface View2 extends BaseView {
        void showFlowResult(FaceVerifyResponse response, UserInfoBean userInfoBean);

        /**
         * The four step callbacks are separate methods, and nothing here fixes the order they are
         * called in.
         */
        void showFlowStep1();

        void showFlowStep2();

        void showFlowStep3();

        void showFlowStep4();

        void showFlowStart();

        void hideFlowLoading();

        void showFlowDone();

        /**
         * Only this callback carries an error code. Warning, tip and error pass text only.
         */
        void onFlowFailed(String errCode, String errMsg);

        void onFlowWarning(String errMsg);

        void onFlowTip(String errMsg);

        void onFlowError(String errMsg);
    }

    interface Presenter extends BasePresenter {
    }
}
