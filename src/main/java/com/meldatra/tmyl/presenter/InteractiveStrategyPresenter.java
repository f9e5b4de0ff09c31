/*
 * Fetches the interactive strategy value object from InteractiveStrategyRemote in a single request
 * without parameters. Progress is reported to the view as loading when the subscription starts,
 * the error message on failure, and the object on success. The presenter keeps no state, so each
 * loadInteractiveStrategy call starts its own independent subscription bound with bindLifecycle.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseMvpPresenter;
import com.comm.lib.mvp.RemoteModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.vo.InteractiveStrategyVO;
import com.meldatra.tmyl.contract.InteractiveStrategyContract;
import com.meldatra.tmyl.remote.InteractiveStrategyRemote;

import io.reactivex.disposables.Disposable;

public class InteractiveStrategyPresenter extends BaseMvpPresenter<InteractiveStrategyContract.View2, InteractiveStrategyRemote> implements InteractiveStrategyContract.Model {
    @Override
    protected RemoteModel createModel() {
        return new InteractiveStrategyRemote();
    }
    public void loadInteractiveStrategy( ) {
        model.interactiveStrategy()
                .compose(LifecycleTransformer.bindLifecycle(getView()))
                .subscribe(new ApiCallback<InteractiveStrategyVO>() {

                    @Override
                    public void onError(ApiException apiException) {
                        // Only the ApiException's message is passed on; its code is dropped.
                        getView().showInteractiveStrategyError(apiException.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        getView().showInteractiveStrategyLoading();
                    }

                    @Override
                    public void onSuccess(InteractiveStrategyVO interactiveStrategyVO) {
                        getView().showInteractiveStrategy(interactiveStrategyVO);
                    }
                });
    }

}
