/*
 * Updates the profile through a ChangeProfileRequest and reloads user info, and both calls return
 * UserInfoBean. View2 has separate update success and failure callbacks, besides showing user
 * info, loading, errors and toasts.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.ChangeProfileRequest;
import io.reactivex.Observable;

public interface VoiceSignatureSettingsContract {

    interface Model extends BaseModel {


        Observable<ApiResult<UserInfoBean>> modifyProfile(ChangeProfileRequest request);

        Observable<ApiResult<UserInfoBean>> getUserInfo();
    }

    interface View2 extends BaseView {

        void showLoading();

        void showUpdateSuccess();

        void showUpdateFailed();

        void hideLoading();

        void showUserInfo(UserInfoBean data);

        void showError(String errMsg);

        void showToast(String msg);
    }

    interface Presenter extends BasePresenter {

    }
}
