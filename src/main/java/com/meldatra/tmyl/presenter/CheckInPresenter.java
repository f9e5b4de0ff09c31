/*
 * Sends one check-in request through the remote model and reports each stage to the view. The view
 * gets a start call when the request is subscribed, then either a success with the server response
 * or a failure with the error message. Each request casts getView() to LifecycleProvider, so the
 * view must implement that interface or the cast throws ClassCastException.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.base.BasePresenter;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.response.CheckInResponse;
import com.meldatra.tmyl.contract.CheckInContract;
import com.meldatra.tmyl.remote.CheckInRemote;

import io.reactivex.disposables.Disposable;

public class CheckInPresenter extends BasePresenter<CheckInContract.View2, CheckInRemote> implements CheckInContract.Presenter {
    @Override
    protected BaseModel createModel() {
        // Builds the remote model that checkIn() reaches through the model field.
        return new CheckInRemote();
    }

    @Override
    public void checkIn() {
        model.checkInClick()
                .compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<CheckInResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        getView().onCheckInStart();
                    }

                    @Override
                    public void onSuccess(CheckInResponse data) {
                        handleCheckIn(data);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        getView().onCheckInFailed(ex.getErrorMessage());
                    }

                    private void handleCheckIn(CheckInResponse data) {
                        // The response goes to the view as received, with no checks on its fields.
                        getView().onCheckInSuccess(data);
                    }
                });
    }

}
