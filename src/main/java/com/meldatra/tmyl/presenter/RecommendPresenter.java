/*
 * Backs the home recommend tab through HomeApi. loadRecommendList pages the main list with one
 * kept HomeListRequest. loadHomeData fires the banner, top menu, news wall and bind-phone guide
 * requests. getHundredResponses and accost send requests the user triggers, and each reports back
 * through its own view callbacks. User data comes from UserSession, whose user info must be
 * present. Every request is tied to the view's lifecycle by casting the view to LifecycleProvider.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.request.AccostRequest;
import com.meldatra.tmyl.bean.request.HomeListRequest;
import com.meldatra.tmyl.bean.request.HundredResponsesRequest;
import com.meldatra.tmyl.bean.request.TvWallNewsRecordsRequest;
import com.meldatra.tmyl.bean.response.BannerResponse;
import com.meldatra.tmyl.bean.response.HomeListResponse;
import com.meldatra.tmyl.bean.response.HomeTopResponse;
import com.meldatra.tmyl.bean.response.MobileBindingGuideResponse;
import com.meldatra.tmyl.bean.response.TvWallNewsRecordsResponse;
import com.meldatra.tmyl.bean.vo.HundredResponseVO;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.contract.RecommendContract;
import com.meldatra.tmyl.remote.HomeApi;

import io.reactivex.disposables.Disposable;

/**
 * The home recommend list and what sits above it. One list request is kept, so paging goes on
 * from the last page loaded.
 */
public class RecommendPresenter extends BasePresenter<RecommendContract.RecommendView, HomeApi> {

    /**
     * Only setRefresh is called on it here; how the page advances lies inside HomeListRequest.
     */
    private HomeListRequest listRequest = new HomeListRequest();

    @Override
    protected BaseModel createModel() {
        return new HomeApi();
    }

    /**
     * A refresh asks for the first page again, any other call for the next page.
     */
    public void loadRecommendList(final boolean refresh) {
        // The flag is set on the shared request before sending, so it is the flag this call goes
        // out with.
        listRequest.setRefresh(refresh);
        model.getHomeList(listRequest)
                .compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<HomeListResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // showLoading runs for both a first-page load and a next-page load.
                        getView().showLoading();
                    }

                    @Override
                    public void onSuccess(HomeListResponse response) {
                        // refresh is handed back with the response; it is the same value the
                        // request was sent with.
                        getView().showRecommendList(response, refresh);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        // List failures have their own callback, separate from the home-part
                        // requests, which ignore errors.
                        getView().showLoadFailed(ex.getErrorMessage());
                    }
                });
    }

    /**
     * The banner, the top menu, the news wall and the bind-phone guide; the match entry is for
     * male users. Each part shows on its own when it arrives; a failed part stays hidden.
     */
    public void loadHomeData() {
        // getUserInfo() is dereferenced without a check. The match entry is shown at once, before
        // any response.
        if (UserSession.getInstance().getUserInfo().isMale()) {
            getView().showMatchView();
        }
        // The four requests are subscribed one after another without waiting, so their answers can
        // arrive in any order.
        model.getRecommendBanner()
                .compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<BannerResponse>() {
                    @Override
                    public void onSuccess(BannerResponse data) {
                        // Only getList() of the banner response reaches the view.
                        getView().showBanner(data.getList());
                    }

                    // An empty onError leaves the view as it was.
                    @Override
                    public void onError(ApiException ex) {
                    }
                });
        model.getHomeTop()
                .compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<HomeTopResponse>() {
                    @Override
                    public void onSuccess(HomeTopResponse data) {
                        getView().showHomeTop(data);
                    }

                    @Override
                    public void onError(ApiException ex) {
                    }
                });
        // The news wall goes through the public loadTvWallNews, which can also be called on its
        // own to reload just that part.
        loadTvWallNews();
        model.getMobileInfo()
                .compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<MobileBindingGuideResponse>() {
                    @Override
                    public void onSuccess(MobileBindingGuideResponse data) {
                        getView().showBindPhoneGuide(data);
                    }

                    @Override
                    public void onError(ApiException ex) {
                    }
                });
    }

    /**
     * Sends a new, empty TvWallNewsRecordsRequest on every call and ignores failures.
     */
    public void loadTvWallNews() {
        model.getTvWallNewsRecords(new TvWallNewsRecordsRequest())
                .compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<TvWallNewsRecordsResponse>() {
                    @Override
                    public void onSuccess(TvWallNewsRecordsResponse data) {
                        getView().showNewsRecords(data);
                    }

                    @Override
                    public void onError(ApiException ex) {
                    }
                });
    }

    /**
     * cancelable is false when the user asked for it, and then a waiting dialog shows.
     */
    public void getHundredResponses(HundredResponsesRequest request, final boolean cancelable, final boolean isAutoOpen) {
        model.getHundred(request)
                .compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<HundredResponseVO>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // toggleWaiting gets cancelable on subscribe, and the same two flags are
                        // handed back unchanged with the data.
                        getView().toggleWaiting(cancelable);
                    }

                    @Override
                    public void onSuccess(HundredResponseVO data) {
                        getView().showHundredResponses(data, cancelable, isAutoOpen);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        // Errors go to onRequestError, not showLoadFailed, so they stay apart from
                        // list-loading failures.
                        getView().onRequestError(ex.getErrorMessage());
                    }
                });
    }

    /**
     * position is not sent to the server; it is only carried through to onAccostResult.
     */
    public void accost(AccostRequest request, final int position) {
        model.getAccostFemale(request)
                .compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        getView().showWaiting();
                    }

                    @Override
                    public void onSuccess(Object data) {
                        // Success always reports true. A failure goes to onRequestFailed instead
                        // of a false result.
                        getView().onAccostResult(true, position);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        getView().onRequestFailed(ex.getErrorMessage());
                    }
                });
    }

    /**
     * SAPI has no call for it: the screen drops the row, and nothing is sent.
     */
    public void dislikeUser(String userId) {
    }

    /**
     * Opens the bind-phone dialog for the number on the account; the dialog does the binding.
     */
    public void receiveBindPhone() {
        // The second argument is always null, and getUserInfo() must be non-null.
        getView().showBindPhoneDialog(UserSession.getInstance().getUserInfo().getMobile(), null);
    }
}
