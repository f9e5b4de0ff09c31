/*
 * Loads the follow list page by page from MyFollowRepository, using one PagerRequest kept for the
 * presenter's whole life. Each call marks that request as a refresh or a next page, and the view
 * shows its loading state when the request starts. The answer then ends in the empty state, the
 * list, or an error message.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.MyFollowResponse;
import com.meldatra.tmyl.contract.MyFollowContract;
import com.meldatra.tmyl.remote.MyFollowRepository;

import io.reactivex.disposables.Disposable;

/**
 * Presenter for the follow list, paged as the fans list is.
 */
public class MyFollowPresenter extends BasePresenter<MyFollowContract.View2, MyFollowRepository> implements MyFollowContract.Presenter {

    /**
     * The same request object is reused for every load, and setRefresh changes it before each call
     * instead of a new one being built.
     */
    private final PagerRequest pagerRequest = new PagerRequest();

    @Override
    protected BaseModel createModel() {
        return new MyFollowRepository();
    }

    public void loadMyFollows(final boolean refresh) {
        pagerRequest.setRefresh(refresh);
        // This stream is bound with bindToPause, not the bindLifecycle that the other presenters
        // use.
        model.getMyFollow(pagerRequest)
                .compose(LifecycleTransformer.bindToPause(getView()))
                .subscribe(new ApiCallback<MyFollowResponse>() {
                    @Override
                    public void onSuccess(MyFollowResponse data) {
                        // A result counts as empty only on a refresh, when the response, its list,
                        // or the list's contents are missing. An empty later page still goes to
                        // showMyFollows with refresh false.
                        if (refresh && (data == null || data.getList() == null || data.getList().isEmpty())) {
                            getView().showFollowsEmpty();
                            return;
                        }
                        getView().showMyFollows(data, refresh);
                    }

                    @Override
                    public void onError(ApiException se) {
                        getView().onFollowError(se.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // This runs as the request starts, so the loading state shows for a
                        // refresh and for paging alike.
                        getView().showFollowsLoading();
                    }
                });
    }
}
