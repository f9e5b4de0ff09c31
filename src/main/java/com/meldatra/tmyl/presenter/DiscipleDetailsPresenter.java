/*
 * Fetches one team member's details by id and passes them to the view. The request is bound to the
 * view's lifecycle, so the view must be a LifecycleProvider.
 */
package com.meldatra.tmyl.presenter;

import com.meldatra.tmyl.bean.response.TeamMemberDetails;
import com.meldatra.tmyl.contract.DiscipleDetailsContract;
import com.meldatra.tmyl.remote.TeamMemberDetailsApi;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.base.BasePresenter;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.network.callback.ApiObserver;
import com.comm.lib.net.transformer.RxTransformers;

public class DiscipleDetailsPresenter extends BasePresenter<DiscipleDetailsContract.View2, TeamMemberDetailsApi> implements DiscipleDetailsContract.Presenter {

    @Override
    protected BaseModel createModel() {

        return new TeamMemberDetailsApi();
    }

    /**
     * teamMemberId goes to the model unchanged, with no check here for null or empty.
     */
    public void loadDiscipleDetails(String teamMemberId) {
        model.getTeamMemBerDetails(teamMemberId)
                .compose(RxTransformers.bindToFragment((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new ApiObserver<TeamMemberDetails>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        // The no-data state is shown as soon as the request subscribes, before an
                        // answer arrives; a later success or error calls the view again.
                        getView().showNoData();
                    }

                    @Override
                    public void onError(ApiException exception) {
                        // Errors show only the server message; the error code is not passed on.
                        getView().showError(exception.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(TeamMemberDetails teamMemberDetails) {
                        handleDiscipleDetails(teamMemberDetails);
                    }

                    public void handleDiscipleDetails(TeamMemberDetails teamMemberDetails) {
                        getView().showTeamMemberDetails(teamMemberDetails);
                    }
                });
    }
}
