package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseMvpPresenter;
import com.comm.lib.mvp.RemoteModel;
import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.comm.lib.network.transformer.LifecycleTransformer;
import com.meldatra.tmyl.contract.IntegerValueContract;
import com.meldatra.tmyl.remote.VerifyProgressRemote;

import io.c.b.b_2;

public class VerifyProgressPresenter extends BaseMvpPresenter<IntegerValueContract.View2, VerifyProgressRemote> implements IntegerValueContract.Presenter {


    @Override
    protected RemoteModel createModel() {
        return new VerifyProgressRemote();
    }

    /**
     * The integer from the server is handed to showCount unchanged. Failures pass only the message
     * text, not the error code.
     */
    public void loadVerifyProgress() {
        model.verifyProgress()
                .a(LifecycleTransformer.bindUntilDestroy(getView()))
                .c(new ApiCallback<Integer>() {
                      @Override
                      public void onFailure(ApiException apiException) {
                          getView().showError(apiException.getErrorMessage());
                      }

                      @Override
                      public void a(b_2 disposable) {
                          getView().hideLoading();
                      }

                      @Override
                      public void onSuccess(Integer integer) {
                          getView().showCount(integer);
                      }
                  }
                );
    }
}
