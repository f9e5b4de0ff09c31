/*
 * Loads the three-person live strategy in one request and reports its stages to the view. The view
 * gets a start signal on subscription, then the strategy object on success or the error message on
 * failure. The request is bound to the view's lifecycle through a cast to LifecycleProvider, so
 * the view must implement that interface.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.base.BasePresenter;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.vo.InteractiveStrategyVO;
import com.meldatra.tmyl.contract.InteractiveStrategyEditContract;
import com.meldatra.tmyl.remote.ThreePeopleLiveRemote;

import io.reactivex.disposables.Disposable;

public class ThreePeopleLivePresenter extends BasePresenter<InteractiveStrategyEditContract.View2, ThreePeopleLiveRemote> implements InteractiveStrategyEditContract.Model {
    @Override
    protected BaseModel createModel() {
        // Builds the remote model that loadThreePeopleStrategy() calls through the model field.
        return new ThreePeopleLiveRemote();
    }

    @Override
    public void loadThreePeopleStrategy() {
        model.threePeopleLiveStrategy()
                .compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<InteractiveStrategyVO>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        getView().onThreePeopleStrategyStart();
                    }

                    @Override
                    public void onSuccess(InteractiveStrategyVO data) {
                        handleStrategy(data);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        getView().onThreePeopleStrategyFailed(ex.getErrorMessage());
                    }

                    private void handleStrategy(InteractiveStrategyVO data) {
                        // The strategy object goes to the view unchanged.
                        getView().onThreePeopleStrategySuccess(data);
                    }
                });
    }

}
