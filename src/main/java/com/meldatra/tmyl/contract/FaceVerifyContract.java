/*
 * Contract for a one-key mobile request tied to face verification. Presenter.oneKeyLogin takes a
 * BaseRequest and Model.getMobileOneKey returns a UserInfoBean. View2 reports the start, the end
 * of loading, the result, a failure with a code, or an error.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.FaceVerifyResponse;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.bean.request.BaseRequest;
import com.comm.lib.bean.ApiResult;
import io.reactivex.Observable;

/**
 * 人脸核身
 */
public interface FaceVerifyContract {
    interface Model extends BaseModel {
        Observable<ApiResult<UserInfoBean>> getMobileOneKey(BaseRequest request);
    }

    interface View2 extends BaseView {
        /**
         * Takes both the verification response and the user bean, so the view gets the two results
         * in one call.
         */
        void showFaceVerifyResult(FaceVerifyResponse response, UserInfoBean userInfoBean);

        void showFaceVerifyStart();

        void hideFaceVerifyLoading();

        /**
         * Carries an error code along with the message, unlike onFaceVerifyError, which has only
         * the message.
         */
        void onFaceVerifyFailed(String errCode, String errMsg);

        void onFaceVerifyError(String errMsg);
    }

    interface Presenter extends BasePresenter {
        void oneKeyLogin(BaseRequest request);
    }
}
