/*
 * Loads lists of invited people and presents a prop through the server. The list load reuses one
 * request object kept in a field: each call sets the send-prop flag, the people type and the
 * refresh flag, then sends it, and the view gets the list along with the refresh flag.
 * presentProp2 sends the caller's request as given and reports success or error to the view.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseMvpPresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.emums.InvitationPeopleType;
import com.meldatra.tmyl.bean.request.InvitationPeopleRequest;
import com.meldatra.tmyl.bean.request.PresentPropRequest;
import com.meldatra.tmyl.bean.response.InvitationPeopleListResponse;
import com.meldatra.tmyl.bean.response.PropInfoResponse;
import com.meldatra.tmyl.contract.InvitationContract;
import com.meldatra.tmyl.remote.PresentPropRepository;

import io.reactivex.disposables.Disposable;

public class InvitationPresenter extends BaseMvpPresenter<InvitationContract.View, PresentPropRepository> implements InvitationContract.Presenter {
    /**
     * One request object serves every list load; the three setters below run on each call, and
     * anything else it holds is carried from one call to the next.
     */
    private InvitationPeopleRequest invitationRequest = new InvitationPeopleRequest();

    @Override
    protected BaseModel createModel() {
        return new PresentPropRepository();
    }

    public void loadInvitationPeople(boolean refresh, InvitationPeopleType peopleType) {
        // Called on every load, before type and refresh are set.
        invitationRequest.setInvitationSendProp();
        invitationRequest.setType(peopleType);
        invitationRequest.setRefresh(refresh);
        model.getInvitationPeopleList(invitationRequest).compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView())).
                subscribe(new ApiCallback<InvitationPeopleListResponse>() {
                    @Override
                    public void onSuccess(InvitationPeopleListResponse invitationPeopleListResponse) {
                        handleInvitationPeople(invitationPeopleListResponse);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showInvitationError(e.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showInvitationLoading();
                    }

                    public void handleInvitationPeople(InvitationPeopleListResponse invitationPeopleListResponse) {
                        // refresh is the method parameter captured by the callback, so the view
                        // learns whether this result answers a refresh.
                        getView().showInvitationPeople(invitationPeopleListResponse, refresh);
                    }
                });
    }

    public void presentProp2(PresentPropRequest propRequest) {
        // This request uses LifecycleTransformer.bindToStop, while the list load uses
        // bindLifecycle, so the two are ended by different lifecycle bindings.
        model.presentProp(propRequest).compose(LifecycleTransformer.bindToStop((LifecycleProvider) getView())).
                subscribe(new ApiCallback<PropInfoResponse>() {
                    @Override
                    public void onSuccess(PropInfoResponse propInfoResponse) {
                        handlePresentResult(propInfoResponse);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showPresentError(e.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showPresentLoading();
                    }

                    public void handlePresentResult(PropInfoResponse propInfoResponse) {
                        getView().onPresentPropSuccess(propInfoResponse);
                    }
                });
    }
}
