package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.UserInfoBean;

public interface UserInfoContract {

    interface Model extends BaseModel {

    }

    /**
     * Same UserInfoBean as UserProfileContract; there is no loading callback.
     */
    interface View2 extends BaseView {

        void showUserInfo(UserInfoBean data);

        void showError(String errMsg);
    }

    interface Presenter extends BasePresenter {

    }
}
