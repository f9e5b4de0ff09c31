/*
 * Requests the current visitor list from VisitorRepository with no parameters and passes the
 * response to the view. Start is signalled through showVisitorsEmpty, the result through
 * showVisitors and failure through onVisitorsError.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.base.BasePresenter;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.response.VisitorUserResponse;
import com.meldatra.tmyl.contract.VisitorContract;
import com.meldatra.tmyl.remote.VisitorRepository;

import io.reactivex.disposables.Disposable;

public class VisitorPresenter extends BasePresenter<VisitorContract.View2, VisitorRepository>
        implements VisitorContract.Presenter {

    @Override
    protected BaseModel createModel() {
        return new VisitorRepository();
    }

    /**
     * The subscription is tied to the view's pause, not its destroy as in the team presenters. The
     * view must be an LifecycleProvider.
     */
    public void loadVisitors() {
        model.getMyVisitors().compose(LifecycleTransformer.bindToPause((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<VisitorUserResponse>() {
                    @Override
                    public void onSuccess(VisitorUserResponse response) {
                        handleResponse(response);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Only the message reaches the view. showVisitors is not called on
                        // failure.
                        getView().onVisitorsError(e.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        getView().showVisitorsEmpty();
                    }

                    private void handleResponse(VisitorUserResponse response) {
                        // The response is passed on unchanged, with no filtering here.
                        getView().showVisitors(response);
                    }
                });
    }
}
