/*
 * Model fetches user info and toggles voice and video calling without arguments, while Presenter's
 * update methods take the intended isOpen state. View2 shows the UserInfoBean or an error.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.comm.lib.bean.ApiResult;
import io.reactivex.Observable;

public interface UserInfoContract {

    interface Model extends BaseModel {


        Observable<ApiResult<UserInfoBean>> getUserInfo();

        Observable<ApiResult<Object>> switchVoiceCall();

        Observable<ApiResult<Object>> switchVideoCall();
    }

    interface View2 extends BaseView {

        void showUserInfo(UserInfoBean data);

        void showError(String errMsg);
    }

    interface Presenter extends BasePresenter {


        void updateVoiceSwitch(boolean isOpen);

        void updateVideoSwitch(boolean isOpen);

        void loadUserInfo();
    }
}
