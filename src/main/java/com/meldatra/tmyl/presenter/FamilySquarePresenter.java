/*
 * Fetches the family square through FamilySquareApi with a request that takes no arguments, and
 * reports loading, the data or the error message to the view. Nothing is kept between calls.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.request.ToFamilySquareRequest;
import com.meldatra.tmyl.bean.response.ToFamilySquareResponse;
import com.meldatra.tmyl.contract.FamilySquareContract;
import com.meldatra.tmyl.remote.FamilySquareApi;

import io.reactivex.disposables.Disposable;

/**
 * Loads the family square for its view.
 */
public class FamilySquarePresenter extends BasePresenter<FamilySquareContract.View2, FamilySquareApi> implements FamilySquareContract.Presenter {

    @Override
    protected BaseModel createModel() {
        return new FamilySquareApi();
    }

    public void loadFamilySquare() {
        // A new ToFamilySquareRequest with no arguments is built for each call, so every load
        // sends the same kind of request.
        model.toFamilySquare(new ToFamilySquareRequest())
                .compose(LifecycleTransformer.bindLifecycle(getView()))
                .subscribe(new ApiCallback<ToFamilySquareResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showFamilySquareLoading();
                    }

                    @Override
                    public void onSuccess(ToFamilySquareResponse data) {
                        getView().showFamilySquare(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // No hide call follows showFamilySquareLoading here; the square method or
                        // the error method is the last call made.
                        getView().showFamilySquareError(e.getErrorMessage());
                    }
                });
    }
}
