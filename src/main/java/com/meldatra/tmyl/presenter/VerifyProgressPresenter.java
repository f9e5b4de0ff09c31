/*
 * Fetches a single integer verification-progress value through VerifyProgressRemote. It reports
 * through IntegerValueContract's generic view calls: showCount on success and showError on
 * failure. The subscription is bound with bindUntilDestroy. Unlike the other presenters here, it
 * implements the contract's Presenter interface rather than a Model interface.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseMvpPresenter;
import com.comm.lib.mvp.RemoteModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.contract.IntegerValueContract;
import com.meldatra.tmyl.remote.VerifyProgressRemote;

import io.reactivex.disposables.Disposable;

public class VerifyProgressPresenter extends BaseMvpPresenter<IntegerValueContract.View2, VerifyProgressRemote> implements IntegerValueContract.Presenter {


    @Override
    protected RemoteModel createModel() {
        return new VerifyProgressRemote();
    }

    public void loadVerifyProgress() {
        model.verifyProgress()
                .compose(LifecycleTransformer.bindUntilDestroy(getView()))
                .subscribe(new ApiCallback<Integer>() {
                      @Override
                      public void onError(ApiException apiException) {
                          getView().showError(apiException.getErrorMessage());
                      }

                      @Override
                      public void onSubscribe(Disposable disposable) {
                          getView().hideLoading();
                      }

                      @Override
                      public void onSuccess(Integer integer) {
                          // The Integer is passed on as received, with no null check or
                          // conversion.
                          getView().showCount(integer);
                      }
                  }
                );
    }
}
