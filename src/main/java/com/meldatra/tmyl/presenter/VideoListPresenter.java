/*
 * Loads pages of video users and sends accost requests for a user in the list. Paging state is a
 * single PagerRequest reused across loads. This presenter only sets its refresh flag and leaves
 * page handling to the request object and the model. The model is cast to
 * VideoUserListContract.Presenter and the view to LifecycleProvider, so both must have those
 * types.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseMvpPresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.request.AccostRequest;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.PageResponse;
import com.meldatra.tmyl.bean.response.VideoUserVO;
import com.meldatra.tmyl.contract.VideoUserListContract;
import com.meldatra.tmyl.remote.VideoListModel;

public class VideoListPresenter extends BaseMvpPresenter<VideoUserListContract.View2, VideoUserListContract.Presenter>
        implements VideoUserListContract.Model {
    private PagerRequest pagerRequest = new PagerRequest();

    @Override
    protected BaseModel createModel() {
        return new VideoListModel();
    }

    public void loadVideoList(final boolean refresh) {
        // The flag is stored on the shared request before sending. The same value is passed to
        // showVideoUserPage, so the view gets the flag that produced the page.
        pagerRequest.setRefresh(refresh);
        ((VideoUserListContract.Presenter) model).getVideoList(pagerRequest)
                .compose(LifecycleTransformer.bindLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new ApiCallback<PageResponse<VideoUserVO>>() {
                    @Override
                    public void onError(ApiException exception) {
                        getView().showVideoUserError(exception.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        getView().showVideoUserLoading();
                    }

                    @Override
                    public void onSuccess(PageResponse<VideoUserVO> o) {
                        handleResponse(o);
                    }

                    void handleResponse(PageResponse<VideoUserVO> response) {
                        getView().showVideoUserPage(response, refresh);
                    }
                });
    }

    /**
     * The position is captured so the success callback can tell the view which row to act on. It
     * is only meaningful if the list has not changed while the request was in flight.
     */
    public void sendAccost(AccostRequest request, final int position) {
        ((VideoUserListContract.Presenter) model).sendAccost(request)
                .compose(LifecycleTransformer.bindLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onError(ApiException exception) {
                        getView().showVideoUserToast(exception.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        // Runs at subscription start, before any result.
                        getView().hideVideoUserLoading();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        getView().onVideoUserRemoved(position);
                    }
                });
    }
}
