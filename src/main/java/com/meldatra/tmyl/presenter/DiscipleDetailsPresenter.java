package com.meldatra.tmyl.presenter;

import com.meldatra.tmyl.bean.response.TeamMemberDetails;
import com.meldatra.tmyl.contract.DiscipleDetailsContract;
import com.meldatra.tmyl.remote.TeamMemberDetailsApi;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.network.callback.ApiException;
import com.comm.lib.network.callback.ApiObserver;
import com.comm.lib.network.transformer.RxTransformers;

public class DiscipleDetailsPresenter extends BasePresenter<DiscipleDetailsContract.View2, TeamMemberDetailsApi> implements DiscipleDetailsContract.Presenter {

    @Override
    protected BaseModel createModel() {

        return new TeamMemberDetailsApi();
    }

    /**
     * Loads one team member's details by ID.
     */
    public void loadDiscipleDetails(String teamMemberId) {
        model.getTeamMemBerDetails(teamMemberId)
                .a(RxTransformers.applySchedulers((com.m.a.a_2) getView()))
                .c(new ApiObserver<TeamMemberDetails>() {
                    @Override
                    public void onSubscribe(io.c.b.b_2 disposable) {
                        // The no-data state is shown as soon as the request starts.
                        // showTeamMemberDetails or showError follows when it ends.
                        getView().showNoData();
                    }

                    @Override
                    public void onError(ApiException exception) {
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
