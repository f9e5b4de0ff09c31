/*
 * Sends switch requests for the hundred-responses feature through HundredResponsesRemote and uses
 * the one remote call hundredResSwitch for two purposes. closeHundredResponses builds its request
 * with null and routes the outcome to the list-style view callbacks. switchHundredResponses sends
 * the caller's Boolean, routes failures to a toast and sends results to the detail callback. Both
 * subscriptions are bound to the view with bindLifecycle and reach it through getView().
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseMvpPresenter;
import com.comm.lib.mvp.RemoteModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.request.CloseHundredResponsesRequest;
import com.meldatra.tmyl.bean.response.CloseHundredResponsesVo;
import com.meldatra.tmyl.contract.CloseHundredContract;
import com.meldatra.tmyl.remote.HundredResponsesRemote;

import io.reactivex.disposables.Disposable;

public class CloseHundredResPresenter extends BaseMvpPresenter<CloseHundredContract.View2, HundredResponsesRemote> implements CloseHundredContract.Model {
    @Override
    protected RemoteModel createModel() {
        return new HundredResponsesRemote();
    }
    /**
     * Builds the request with null instead of true or false, which is the only difference from
     * switchHundredResponses in what is sent; the view callbacks that receive the outcome also
     * differ.
     */
    public void closeHundredResponses( ) {
        model.hundredResSwitch(new CloseHundredResponsesRequest(null))
                .compose(LifecycleTransformer.bindLifecycle(getView()))
                .subscribe(new ApiCallback<CloseHundredResponsesVo>() {

                    @Override
                    public void onError(ApiException apiException) {
                        getView().showCloseHundredError(apiException.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        getView().showCloseHundredLoading();
                    }

                    @Override
                    public void onSuccess(CloseHundredResponsesVo integerApiBaseResponse) {
                        getView().showCloseHundredList(integerApiBaseResponse);
                    }
                });
    }
    /**
     * isOpen is a boxed Boolean, so null is accepted; in that case this method sends the same
     * request as closeHundredResponses but reports through its own callbacks.
     */
    public void switchHundredResponses( Boolean isOpen) {
        model.hundredResSwitch(new CloseHundredResponsesRequest(isOpen))
                .compose(LifecycleTransformer.bindLifecycle(getView()))
                .subscribe(new ApiCallback<CloseHundredResponsesVo>() {

                    @Override
                    public void onError(ApiException apiException) {
                        // Here a failure is shown as a toast carrying the message, not through the
                        // error state that closeHundredResponses uses.
                        getView().showCloseHundredToast(apiException.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        getView().hideCloseHundredLoading();
                    }

                    @Override
                    public void onSuccess(CloseHundredResponsesVo integerApiBaseResponse) {
                        getView().showCloseHundredDetail(integerApiBaseResponse);
                    }
                });
    }

}
