/*
 * Sends one create-family request, built from the typed name and notice, through CreateFamilyApi
 * and reports the outcome to the view. No state is kept between calls, so each createFamily call
 * is a separate request.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.request.CreateFamilyRequest;
import com.meldatra.tmyl.bean.response.CreateFamilyResponse;
import com.meldatra.tmyl.contract.CreateFamilyContract;
import com.meldatra.tmyl.remote.CreateFamilyApi;

import io.reactivex.disposables.Disposable;

/**
 * Creates a family with the name and notice typed.
 */
public class CreateFamilyPresenter extends BasePresenter<CreateFamilyContract.View2, CreateFamilyApi> implements CreateFamilyContract.Presenter {

    @Override
    protected BaseModel createModel() {
        return new CreateFamilyApi();
    }

    public void createFamily(String name, String notice) {
        // name and notice go into the request exactly as given; nothing here checks them for null
        // or empty.
        model.createFamily(new CreateFamilyRequest(name, notice))
                .compose(LifecycleTransformer.bindLifecycle(getView()))
                .subscribe(new ApiCallback<CreateFamilyResponse>() {
                    @Override
                    public void onSuccess(CreateFamilyResponse data) {
                        getView().hideLoading();
                        getView().showCreateResult(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Loading is hidden on both paths, so after any reply, success or error,
                        // hideLoading has been called before the result or message reaches the
                        // view.
                        getView().hideLoading();
                        getView().showError(e.getErrorMessage());
                    }
                });
    }
}
