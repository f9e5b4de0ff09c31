/*
 * Contract for a team member list. Its Model signature is the same as MyTeamMemberContract's, and
 * View2 shows the response, an empty state or a failure message.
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
 * 我的团队成员列表
 */
public interface MyTeamMemberListContract {
    interface Model extends BaseModel {
        Observable<ApiResult<MyTeamMemberResponse>> getTeamInfo(MyTeamRequest request);
    }

    interface View2 extends BaseView {
        void showMyTeamMember(MyTeamMemberResponse response);

        void showMyTeamEmptyState();

        void onMyTeamFailure(String msg);
    }

    interface Presenter extends BasePresenter {
    }
}
