/*
 * Fetches one team record and hands it to the view. loadSingleTeam builds the request from its two
 * string ids, sends it through the model, ties the stream to the view's lifecycle and routes the
 * outcome to either showSingleTeam or showError.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.request.SingleTeamRequest;
import com.meldatra.tmyl.bean.response.SingleTeamResponse;
import com.meldatra.tmyl.contract.SingleTeamContract;
import com.meldatra.tmyl.remote.SingleTeamRemote;

/**
 * Loads the team of a one-to-one room's host.
 */
public class SingleTeamPresenterImpl extends BasePresenter<SingleTeamContract.SingleTeamView, SingleTeamRemote>
        implements SingleTeamContract.SingleTeamPresenter {

    @Override
    protected BaseModel createModel() {
        return new SingleTeamRemote();
    }

    public void loadSingleTeam(String rid, String pid) {
        // The two ids are passed to the request without any check here, and each call sends a
        // fresh request; nothing is cached between calls.
        model.getSingleTeam(new SingleTeamRequest(rid, pid))
                .compose(LifecycleTransformer.bindLifecycle(getView()))
                .subscribe(new ApiCallback<SingleTeamResponse>() {
                    @Override
                    public void onSuccess(SingleTeamResponse data) {
                        getView().showSingleTeam(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showError(e.getErrorMessage());
                    }
                });
    }
}
