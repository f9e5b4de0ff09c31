/*
 * Fetches the details of one team member: Model takes a string identifying the user and returns
 * TeamMemberDetails, which View2 shows; otherwise View2 shows a no-data state or an error.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.response.TeamMemberDetails;

import io.reactivex.Observable;

import retrofit2.http.Body;

public interface DiscipleDetailsContract {

    interface Model extends BaseModel {
        Observable<ApiResult<TeamMemberDetails>> getTeamMemBerDetails(@Body String user);
    }

    interface View2 extends BaseView {

        void showTeamMemberDetails(TeamMemberDetails data);

        void showNoData();

        void showError(String msg);
    }

    interface Presenter extends BasePresenter {

    }
}
