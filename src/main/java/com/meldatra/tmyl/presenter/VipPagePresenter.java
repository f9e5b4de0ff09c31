/*
 * Fetches the VIP offer list once per loadVipPage call and forwards the response to showVips, or
 * the error text to showError. Nothing is cached between calls, and the view must implement
 * LifecycleProvider for the lifecycle cast to succeed.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.response.ListVipsResponse;
import com.meldatra.tmyl.contract.ListVipsContract;
import com.meldatra.tmyl.remote.VipPageModel;

import io.reactivex.disposables.Disposable;

/**
 * Loads the VIP offers of the VIP page (other/v1/vips).
 */
public class VipPagePresenter extends BasePresenter<ListVipsContract.View2, VipPageModel> {
    @Override
    protected BaseModel createModel() {
        return new VipPageModel();
    }

    public void loadVipPage() {
        // Each call sends a fresh request; repeated calls each deliver their own result to the
        // view.
        model.getiVipPageData()
                .compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<ListVipsResponse>() {
                    // Left empty, so the page shows no loading state.
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onSuccess(ListVipsResponse response) {
                        getView().showVips(response);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        getView().showError(ex.getErrorMessage());
                    }
                });
    }
}
