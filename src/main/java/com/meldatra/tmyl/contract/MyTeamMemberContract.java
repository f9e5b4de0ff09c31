package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.MyTeamMemberResponse;

/**
 * 我的团队成员
 */
public interface MyTeamMemberContract {
    interface Model extends BaseModel {
    }

    interface View2 extends BaseView {
        /**
         * The response comes first and the refresh flag second, in the same call.
         */
        void showMyTeamMembers(MyTeamMemberResponse response, boolean isRefresh);

        void showMyTeamEmpty();

        void onMyTeamError(String errMsg);
    }

    interface Presenter extends BasePresenter {
    }
}
