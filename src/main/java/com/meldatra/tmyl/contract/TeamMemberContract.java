package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.TeamMemberResponse;

/**
 * 团队成员
 */
public interface TeamMemberContract {
    interface Model extends BaseModel {
    }

    /**
     * Members, the empty state and errors each come through their own callback.
     */
    interface View2 extends BaseView {
        void showTeamMembers(TeamMemberResponse response);

        void showTeamEmpty();

        void onTeamError(String errMsg);
    }

    interface Presenter extends BasePresenter {
    }
}
