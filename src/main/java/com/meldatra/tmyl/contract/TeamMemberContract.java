/*
 * Contract for team members. Model.getTeamMember takes a HostTeamRequest and emits a
 * TeamMemberResponse, and View2 shows it, an empty state or an error message.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.TeamMemberResponse;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.HostTeamRequest;
import io.reactivex.Observable;

/**
 * 团队成员
 */
public interface TeamMemberContract {
    interface Model extends BaseModel {
        Observable<ApiResult<TeamMemberResponse>> getTeamMember(HostTeamRequest request);
    }

    interface View2 extends BaseView {
        void showTeamMembers(TeamMemberResponse response);

        void showTeamEmpty();

        void onTeamError(String errMsg);
    }

    interface Presenter extends BasePresenter {
    }
}
