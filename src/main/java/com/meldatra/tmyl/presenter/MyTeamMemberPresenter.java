/*
 * Loads the current team's member list from TeamInfoRepository and passes it to the view with a
 * refresh flag. One request, fixed to the team-member sub-type, is reused on every call, and only
 * its refresh flag changes. The query is bound to the view's destroy. Start and failure go to
 * showMyTeamEmpty and onMyTeamError.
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
import com.meldatra.tmyl.contract.MyTeamMemberContract;
import com.meldatra.tmyl.remote.TeamInfoRepository;

import io.reactivex.disposables.Disposable;

public class MyTeamMemberPresenter extends BasePresenter<MyTeamMemberContract.View2, TeamInfoRepository>
        implements MyTeamMemberContract.Presenter {

    /**
     * The sub-type is set once when the field is created. Only the refresh flag is changed
     * afterwards.
     */
    private MyTeamRequest teamRequest = new MyTeamRequest(TeamSubType.TEAM_MEMBER.getValue());

    @Override
    protected BaseModel createModel() {
        return new TeamInfoRepository();
    }

    public void loadTeamMembers(boolean refresh) {
        // This call's refresh value overwrites the one left from the previous call before the
        // request is sent.
        teamRequest.setRefresh(refresh);
        // The view is cast to LifecycleProvider, so a view without that interface throws
        // ClassCastException.
        model.getTeamInfo(teamRequest).compose(LifecycleTransformer.bindUntilDestroy((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<MyTeamMemberResponse>() {
                    @Override
                    public void onSuccess(MyTeamMemberResponse response) {
                        handleResponse(response);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().onMyTeamError(e.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        getView().showMyTeamEmpty();
                    }

                    private void handleResponse(MyTeamMemberResponse response) {
                        // Passes on the refresh value captured from this call, so the view knows
                        // how to apply the member list.
                        getView().showMyTeamMembers(response, refresh);
                    }
                });
    }
}
