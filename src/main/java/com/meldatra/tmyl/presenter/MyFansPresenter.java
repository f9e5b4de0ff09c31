/*
 * Loads the current user's fans page by page. The page number lives in one PagerRequest that
 * persists between calls, and each response goes to the view with the refresh flag.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.MyFansResponse;
import com.meldatra.tmyl.contract.MyFansContract;
import com.meldatra.tmyl.remote.MyFansRepository;

import io.reactivex.disposables.Disposable;

public class MyFansPresenter extends BasePresenter<MyFansContract.View2, MyFansRepository> implements MyFansContract.Presenter {

    private PagerRequest pagerRequest = new PagerRequest();

    @Override
    protected BaseModel createModel() {
        return new MyFansRepository();
    }

    @Override
    public void loadMyFans(final boolean refresh) {
        // The page number resets to 0 on refresh and otherwise goes up by one. For example, a
        // refresh followed by two more loads sends pages 0, 1 and 2. The number advances before
        // the request is sent, even when the previous page failed.
        pagerRequest.setPageNumber(refresh ? 0 : pagerRequest.getPageNumber() + 1);
        model.getMyFans(pagerRequest)
                .compose(LifecycleTransformer.bindToPause(getView()))
                .subscribe(new ApiCallback<MyFansResponse>() {
                    @Override
                    public void onSuccess(MyFansResponse data) {
                        getView().showMyFans(data, refresh);
                    }

                    @Override
                    public void onError(ApiException se) {
                        getView().onFansError(se.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // showFansEmpty is called at subscription, before the page arrives.
                        getView().showFansEmpty();
                    }
                });
    }
}
