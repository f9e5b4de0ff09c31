package com.meldatra.tmyl.presenter;

import com.comm.lib.base.BaseModel;
import com.comm.lib.base.BasePresenter;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.m.a.a_2;
import com.meldatra.tmyl.bean.response.VisitorUserResponse;
import com.meldatra.tmyl.contract.VisitorContract;
import com.meldatra.tmyl.remote.VisitorRepository;

import io.reactivex.disposables.Disposable;

public class VisitorPresenter extends BasePresenter<VisitorContract.View2, VisitorRepository>
        implements VisitorContract.Model {

    @Override
    protected BaseModel createPresenter() {
        return new VisitorRepository();
    }

    /**
     * The subscription is tied to the view's pause, not its destroy as in the team presenters. The
     * view must be an a_2.
     */
    public void loadVisitors() {
        model.getMyVisitors().compose(LifecycleTransformer.bindToPause((a_2) getView()))
                .subscribe(new ApiCallback<VisitorUserResponse>() {
                    @Override
                    public void onSuccess(VisitorUserResponse response) {
                        handleResponse(response);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        getView().onVisitorsError(e.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Shown as soon as the request starts, ahead of any result.
                        getView().showVisitorsEmpty();
                    }

                    private void handleResponse(VisitorUserResponse response) {
                        getView().showVisitors(response);
                    }
                });
    }
}
