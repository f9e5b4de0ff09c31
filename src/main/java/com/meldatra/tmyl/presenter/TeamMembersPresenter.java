/*
 * Keeps one request object for the presenter's life and sends it each time loadTeamMembers is
 * called, changing only its refresh flag. A reply with no list or an empty list is reported as an
 * empty team instead of being passed on. Each call therefore ends in exactly one of showTeamEmpty,
 * showTeamMembers or onTeamError.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.request.HostTeamRequest;
import com.meldatra.tmyl.bean.response.TeamMemberResponse;
import com.meldatra.tmyl.contract.TeamMemberContract;
import com.meldatra.tmyl.remote.TeamMemberRepository;

/**
 * Loads the members of the host's team, page by page: a refresh starts again at the first page.
 */
public class TeamMembersPresenter extends BasePresenter<TeamMemberContract.View2, TeamMemberRepository> implements TeamMemberContract.Presenter {

    /**
     * Shared by every call; it is created once and never replaced, so whatever else it carries
     * stays from one call to the next.
     */
    private final HostTeamRequest request = new HostTeamRequest();

    @Override
    protected BaseModel createModel() {
        return new TeamMemberRepository();
    }

    public void loadTeamMembers(boolean refresh) {
        request.setRefresh(refresh);
        model.getTeamMember(request)
                .compose(LifecycleTransformer.bindLifecycle(getView()))
                .subscribe(new ApiCallback<TeamMemberResponse>() {
                    @Override
                    public void onSuccess(TeamMemberResponse data) {
                        // For example, a reply whose list is null or empty takes the first branch,
                        // and the members view is never called.
                        if (data == null || data.getList() == null || data.getList().isEmpty()) {
                            getView().showTeamEmpty();
                        } else {
                            getView().showTeamMembers(data);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().onTeamError(e.getErrorMessage());
                    }
                });
    }
}
