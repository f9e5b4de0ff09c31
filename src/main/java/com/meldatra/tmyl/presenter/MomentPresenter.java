/*
 * Handles a user's moment feed: loading paged lists, deleting a moment and blocking a user. Every
 * request is bound to the view's stop through LifecycleTransformer. momentsRequest keeps the page
 * number between calls, so paging depends on the order of refresh and load-more calls.
 * deleteMoment2 disables the tapped view while its request is running.
 */
package com.meldatra.tmyl.presenter;

import android.view.View;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.base.BasePresenter;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.request.OthersMomentRequest;
import com.meldatra.tmyl.bean.response.MomentBean;
import com.meldatra.tmyl.contract.MomentListRefreshContract;
import com.meldatra.tmyl.remote.OthersMomentRepository;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MomentPresenter extends BasePresenter<MomentListRefreshContract.View2, OthersMomentRepository>
        implements MomentListRefreshContract.Presenter {

    /**
     * Holds the current page and uid across loadMoments calls. It is the only state this presenter
     * keeps.
     */
    private OthersMomentRequest momentsRequest = new OthersMomentRequest();

    @Override
    protected BaseModel createModel() {
        return new OthersMomentRepository();
    }

    /**
     * position is only passed back to the view on success, so the caller decides which item it
     * refers to.
     */
    public void deleteMoment2(View view, String momentId, int position) {
        model.deleteMoment(momentId).compose(LifecycleTransformer.bindToStop((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        // The view is made clickable again on success and on error, which undoes
                        // the disabling done when the request starts.
                        view.setClickable(true);
                        getView().onMomentRefreshCount(position);
                    }

                    @Override
                    public void onError(ApiException e) {
                        view.setClickable(true);
                        getView().onMomentRefreshWarning(e.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Disabling the tapped view stops repeated taps from sending duplicate
                        // delete requests while this one is in flight.
                        view.setClickable(false);
                    }
                });
    }

    public void loadMoments(boolean refresh, String uid) {
        // The page advances when the request is built, whatever the outcome. Example: a refresh
        // sets page 0, and the next two non-refresh calls ask for pages 1 and 2.
        momentsRequest.setPageNumber(refresh ? 0 : momentsRequest.getPageNumber() + 1);
        momentsRequest.setUid(uid);
        model.getOthersMoments(momentsRequest).compose(LifecycleTransformer.bindToStop((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<List<MomentBean>>() {
                    @Override
                    public void onSuccess(List<MomentBean> moments) {
                        handleMoments(moments);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().onMomentRefreshError(e.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        getView().showMomentsRefreshEmpty();
                    }

                    private void handleMoments(List<MomentBean> moments) {
                        // refresh tells the view whether this page replaces the list or is added
                        // to it.
                        getView().showMomentListPage(moments, refresh);
                    }
                });
    }

    /**
     * Sends no start notice to the view. On success the view only gets hideMomentsLoading.
     */
    public void blockUser(String uid) {
        model.block(uid).compose(LifecycleTransformer.bindToStop((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        getView().hideMomentsLoading();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Block failures go to onMomentRefreshFailure, not to the
                        // onMomentRefreshError used by loadMoments.
                        getView().onMomentRefreshFailure(e.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }
                });
    }
}
