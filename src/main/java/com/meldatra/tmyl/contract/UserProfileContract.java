/*
 * Model declares no calls. The Presenter turns a UserInfoBean into menu lists in two forms,
 * MineMenu and MineMenuV1, and View2 shows user info or an error.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.bean.other.MineMenu;
import com.meldatra.tmyl.bean.other.MineMenuV1;
import java.util.List;

public interface UserProfileContract {

    interface Model extends BaseModel {

    }

    interface View2 extends BaseView {

        void showUserInfo(UserInfoBean data);

        void showError(String errMsg);
    }

    interface Presenter extends BasePresenter {


        List<MineMenu> buildMenus(UserInfoBean userInfo);

        List<MineMenuV1> buildMenusV1(UserInfoBean userInfo);
    }
}
