/*
 * Declares the view, presenter and model roles for showing one team. The model fetches a
 * SingleTeamResponse from a SingleTeamRequest as an RxJava Observable, and the view shows it or an
 * error.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.SingleTeamResponse;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.SingleTeamRequest;
import io.reactivex.Observable;

public interface SingleTeamContract {

    interface SingleTeamView extends BaseView {

        void showSingleTeam(SingleTeamResponse responses);
        void showError(String message);
    }

    interface SingleTeamPresenter extends BasePresenter {
    }

    interface SingleTeamModel extends BaseModel {
        Observable<ApiResult<SingleTeamResponse>> getSingleTeam(SingleTeamRequest request);
    }
}
