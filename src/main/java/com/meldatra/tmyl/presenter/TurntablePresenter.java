/*
 * Loads the turntable data for one lucky draw type and reports to the view. The view gets a start
 * signal on subscription, then the turntable object on success or the error message on failure.
 * The request is bound to the view's lifecycle by casting getView() to LifecycleProvider.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.base.BasePresenter;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.emums.LuckyDrawType;
import com.meldatra.tmyl.bean.request.LuckyDrawRequest;
import com.meldatra.tmyl.bean.vo.TurntableVO;
import com.meldatra.tmyl.contract.TurntableContract;
import com.meldatra.tmyl.remote.TurntableRemote;

import io.reactivex.disposables.Disposable;

public class TurntablePresenter extends BasePresenter<TurntableContract.View2, TurntableRemote> implements TurntableContract.Presenter {
    @Override
    protected BaseModel createModel() {
        return new TurntableRemote();
    }

    @Override
    public void loadTurntable(LuckyDrawType luckyDrawType) {
        // Each call wraps the given draw type in a new request, so the turntable fetched always
        // matches the type passed in.
        model.getTurntable(new LuckyDrawRequest(luckyDrawType))
                .compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<TurntableVO>() {
                    @Override
                    public void onSuccess(TurntableVO data) {
                        handleTurntable(data);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        getView().onTurntableFailed(ex.getErrorMessage());
                    }

                    // This is written after the result callbacks, but as the subscription callback
                    // it still runs before either of them.
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        getView().onTurntableStart();
                    }

                    private void handleTurntable(TurntableVO data) {
                        getView().onTurntableSuccess(data);
                    }
                });
    }

}
