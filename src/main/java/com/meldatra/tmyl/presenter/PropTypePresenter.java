/*
 * Fetches the list of prop types and passes the response to the view, or the error message on
 * failure. The request is bound to the view's lifecycle.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseMvpPresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.response.PropTypeResponse;
import com.meldatra.tmyl.contract.PropTypeListContract;
import com.meldatra.tmyl.remote.PropTypeListRepository;

import io.reactivex.disposables.Disposable;

public class PropTypePresenter extends BaseMvpPresenter<PropTypeListContract.View2, PropTypeListRepository> implements PropTypeListContract.Presenter {

    @Override
    protected BaseModel createModel() {
        return new PropTypeListRepository();
    }

    public void loadPropTypes() {
        // The view is cast to LifecycleProvider, so a view that does not implement it makes this
        // line throw ClassCastException.
        model.getPropType().compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView())).subscribe(new ApiCallback<PropTypeResponse>() {
            @Override
            public void onSuccess(PropTypeResponse propTypeResponse) {
                handlePropTypes(propTypeResponse);
            }

            @Override
            public void onError(ApiException e) {
                getView().onPropTypeListError(e.getErrorMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                // hidePropTypeListLoading is called when the request is subscribed, before any
                // result; nothing else about loading is sent to the view after success or error.
                getView().hidePropTypeListLoading();
            }

            public void handlePropTypes(PropTypeResponse propTypeResponse) {
                getView().showPropTypeList(propTypeResponse);
            }
        });
    }
}
