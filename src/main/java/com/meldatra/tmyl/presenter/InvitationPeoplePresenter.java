/*
 * Loads a paged list of people to invite, filtered by an InvitationPeopleType, and passes it to
 * the view with the refresh flag. A single request object is reused: each call runs
 * setInvitationParty on it, sets the type and refresh flag, then sends it. Loading is signalled on
 * subscription and errors go to showInvitationError.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.emums.InvitationPeopleType;
import com.meldatra.tmyl.bean.request.InvitationPeopleRequest;
import com.meldatra.tmyl.bean.response.InvitationPeopleListResponse;
import com.meldatra.tmyl.contract.InvitationPeopleContract;
import com.meldatra.tmyl.remote.InvitationPeopleRemote;

import io.reactivex.disposables.Disposable;

public class InvitationPeoplePresenter extends BasePresenter<InvitationPeopleContract.View2, InvitationPeopleRemote> implements InvitationPeopleContract.Model {

    private InvitationPeopleRequest invitationPeopleRequest = new InvitationPeopleRequest();

    @Override
    protected BaseModel createModel() {
        return new InvitationPeopleRemote();
    }

    @Override
    public void loadInvitationPeople(final boolean refresh, InvitationPeopleType type) {
        // setInvitationParty runs on every call before the type and refresh are set, so the
        // request is prepared the same way each time.
        invitationPeopleRequest.setInvitationParty();
        invitationPeopleRequest.setType(type);
        invitationPeopleRequest.setRefresh(refresh);
        model.getInvitationPeopleList(invitationPeopleRequest)
                .compose(LifecycleTransformer.bindLifecycle(getView()))
                .subscribe(new ApiCallback<InvitationPeopleListResponse>() {
                    @Override
                    public void onSuccess(InvitationPeopleListResponse data) {
                        // refresh comes first here, matching the parameter order of
                        // showInvitationPeopleList.
                        getView().showInvitationPeopleList(refresh, data);
                    }

                    @Override
                    public void onError(ApiException se) {
                        getView().showInvitationError(se.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showInvitationLoading();
                    }
                });
    }


}
