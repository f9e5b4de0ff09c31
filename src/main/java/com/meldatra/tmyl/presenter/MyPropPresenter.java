/*
 * Pages through the user's props from MyPropRepository using one shared PropRequest, and shows
 * either an empty state, a page, or an error. useProp sends its request through SapiProvider
 * instead of the model. When that request succeeds, the list is loaded again from a refresh, so
 * the view then shows what the server returns after the change.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.request.PropRequest;
import com.meldatra.tmyl.bean.request.UserPropRequest;
import com.meldatra.tmyl.bean.response.PageResponse;
import com.meldatra.tmyl.bean.response.PropVO;
import com.meldatra.tmyl.comm.helper.SapiProvider;
import com.meldatra.tmyl.contract.PropListContract;
import com.meldatra.tmyl.remote.MyPropRepository;

import io.reactivex.disposables.Disposable;

/**
 * Loads the user's own props and puts one to use.
 */
public class MyPropPresenter extends BasePresenter<PropListContract.View2, MyPropRepository> implements PropListContract.Presenter {
    /**
     * One request object is reused for every page, and setRefresh changes it before each load.
     */
    private final PropRequest request = new PropRequest();

    @Override
    protected BaseModel createModel() {
        return new MyPropRepository();
    }

    public void loadMyProps(final boolean refresh) {
        request.setRefresh(refresh);
        model.myProp(request)
                .compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<PageResponse<PropVO>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onSuccess(PageResponse<PropVO> response) {
                        // The empty state is shown only on a refresh with a null or empty list,
                        // and a later empty page still goes to showPropPage. The response itself
                        // is read without a null check, so this branch expects a page object.
                        if (refresh && (response.getList() == null || response.getList().isEmpty())) {
                            getView().onPropListEmpty();
                        } else {
                            getView().showPropPage(refresh, response);
                        }
                    }

                    @Override
                    public void onError(ApiException ex) {
                        getView().onPropListError(ex.getErrorMessage());
                    }
                });
    }

    /** Puts the prop to use (prop/v1/isUse), then loads the list again. */
    public void useProp(String pid) {
        // This goes through SapiProvider.getSapi() rather than this presenter's model.
        SapiProvider.getSapi().useProp(new UserPropRequest(pid))
                .compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // Success reloads the list as a refresh, which replaces the pages shown so
                        // far.
                        loadMyProps(true);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        // A failed use reports through the same onPropListError as a failed load.
                        getView().onPropListError(ex.getErrorMessage());
                    }
                });
    }
}
