/*
 * Fetches recruitment videos through RecruitVideoRemote in one request without parameters. The
 * view is shown loading when the subscription starts, then the error message on failure or the
 * response on success. Each call starts an independent subscription bound with bindLifecycle, and
 * the presenter holds no results or paging state.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseMvpPresenter;
import com.comm.lib.mvp.RemoteModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.response.RecruitVideoResponse;
import com.meldatra.tmyl.contract.RecruitVideoContract;
import com.meldatra.tmyl.remote.RecruitVideoRemote;

import io.reactivex.disposables.Disposable;

public class RecruitVideoPresenter extends BaseMvpPresenter<RecruitVideoContract.View2, RecruitVideoRemote> implements RecruitVideoContract.Model {
    @Override
    protected RemoteModel createModel() {
        return new RecruitVideoRemote();
    }
    public void loadRecruitVideos() {
        model.getVideos()
                .compose(LifecycleTransformer.bindLifecycle(getView()))
                .subscribe(new ApiCallback<RecruitVideoResponse>() {

                    @Override
                    public void onError(ApiException apiException) {
                        // Only the error message reaches the view.
                        getView().showRecruitVideoError(apiException.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        getView().showRecruitVideoLoading();
                    }

                    @Override
                    public void onSuccess(RecruitVideoResponse recruitVideoResponse) {
                        getView().showRecruitVideo(recruitVideoResponse);
                    }
                });
    }
}
