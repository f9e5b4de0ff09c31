/*
 * Contract for team members. Model.getTeamInfo takes a MyTeamRequest and emits a
 * MyTeamMemberResponse, and View2 shows it, an empty state or an error.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.MyTeamMemberResponse;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.MyTeamRequest;
import io.reactivex.Observable;

/**
 * 我的团队成员
 */
public interface MyTeamMemberContract {
    interface Model extends BaseModel {
        Observable<ApiResult<MyTeamMemberResponse>> getTeamInfo(MyTeamRequest request);
    }

    interface View2 extends BaseView {
        /**
         * Takes a refresh flag beside the response, unlike MyTeamMemberListContract, whose view
         * gets the response alone.
         */
        void showMyTeamMembers(MyTeamMemberResponse response, boolean isRefresh);

        void showMyTeamEmpty();

        void onMyTeamError(String errMsg);
    }

    interface Presenter extends BasePresenter {
    }
}
