/*
 * Presenter that fetches a list of clans and sends join requests through ClansApi, handing each
 * result to the view. loadClans sets the refresh flag on one shared PagerRequest and subscribes,
 * and the subscription is bound until the view is destroyed. joinClan forwards the caller's
 * request and reports the returned flag with the list position it came from. The view must also be
 * a LifecycleProvider, because both calls cast it to one.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.base.BasePresenter;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.request.ClansOpsRequest;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.ClansListResponse;
import com.meldatra.tmyl.contract.ClansListContract;
import com.meldatra.tmyl.remote.ClansApi;

import io.reactivex.disposables.Disposable;

public class ClansPresenterImpl extends BasePresenter<ClansListContract.View2, ClansApi>
        implements ClansListContract.Presenter {

    /**
     * One request object is reused by every load, and only its refresh flag is set here, so any
     * other state it holds carries over from call to call.
     */
    PagerRequest pagerRequest = new PagerRequest();

    @Override
    protected BaseModel createModel() {
        return new ClansApi();
    }

    @Override
    public void loadClans(boolean refresh) {
        pagerRequest.setRefresh(refresh);
        model.getClans(pagerRequest).compose(LifecycleTransformer.bindUntilDestroy((LifecycleProvider) getView())).subscribe(new ApiCallback<ClansListResponse>() {
            @Override
            public void onSuccess(ClansListResponse response) {
                handleResponse(response);
            }

            @Override
            public void onError(ApiException e) {
                getView().showError(e.getErrorMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                // showEmpty runs when the subscription starts, before any result or error arrives.
                getView().showEmpty();
            }

            public void handleResponse(ClansListResponse response) {
                // refresh is passed through so the view can tell a fresh load from a further one.
                getView().showClansList(response, refresh);
            }
        });
    }

    @Override
    public void joinClan(int position, ClansOpsRequest request) {
        model.getJoinClan(request).compose(LifecycleTransformer.bindUntilDestroy((LifecycleProvider) getView())).subscribe(new ApiCallback<Object>() {
            @Override
            public void onError(ApiException e) {
                getView().showToast(e.getErrorMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                // hideLoading runs as soon as the subscription starts, not after the join result
                // comes back.
                getView().hideLoading();
            }

            @Override
            public void onSuccess(Object object) {
                // The success body is cast to Boolean without a check, and the position tells the
                // view which row to update.
                getView().updateClanStatus(position, (Boolean) object);
            }
        });
    }
}
