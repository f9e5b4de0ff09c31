/*
 * Loads team data for any TeamSubType the caller passes and gives the response to the view. A new
 * request is built on every call, so this presenter keeps no state between calls. The query is
 * bound to the view's destroy. Start and failure go to showMyTeamEmptyState and onMyTeamFailure.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.base.BasePresenter;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.emums.TeamSubType;
import com.meldatra.tmyl.bean.request.MyTeamRequest;
import com.meldatra.tmyl.bean.response.MyTeamMemberResponse;
import com.meldatra.tmyl.contract.MyTeamMemberListContract;
import com.meldatra.tmyl.remote.MyTeamInfoRepository;

import io.reactivex.disposables.Disposable;

public class TeamMemberPresenter extends BasePresenter<MyTeamMemberListContract.View2, MyTeamInfoRepository>
        implements MyTeamMemberListContract.Presenter {

    @Override
    protected BaseModel createModel() {
        return new MyTeamInfoRepository();
    }

    public void loadTeam(TeamSubType teamSubType) {
        // getValue of the given sub-type is used as the request parameter. A null teamSubType
        // throws before any request is made.
        model.getTeamInfo(new MyTeamRequest(teamSubType.getValue()))
                .compose(LifecycleTransformer.bindUntilDestroy((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<MyTeamMemberResponse>() {
                    @Override
                    public void onSuccess(MyTeamMemberResponse response) {
                        handleResponse(response);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().onMyTeamFailure(e.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        getView().showMyTeamEmptyState();
                    }

                    private void handleResponse(MyTeamMemberResponse response) {
                        // Unlike MyTeamMemberPresenter, no refresh flag is passed, so the view
                        // gets each response on its own.
                        getView().showMyTeamMember(response);
                    }
                });
    }
}
