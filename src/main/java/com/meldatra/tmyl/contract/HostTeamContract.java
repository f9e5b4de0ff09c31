/*
 * Contract for the host team screen. Model.getMyTeam takes no request and emits a
 * HostTeamResponse, and View2 shows that response, an empty state or an error message.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.HostTeamResponse;
import com.comm.lib.bean.ApiResult;
import io.reactivex.Observable;

/**
 * 主播团队
 */
public interface HostTeamContract {
    interface Model extends BaseModel {
        Observable<ApiResult<HostTeamResponse>> getMyTeam();
    }

    interface View2 extends BaseView {
        void showHostTeam(HostTeamResponse response);

        void showHostTeamEmpty();

        void onHostTeamError(String errMsg);
    }

    interface Presenter extends BasePresenter {
    }
}
