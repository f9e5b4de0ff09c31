package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseMvpPresenter;
import com.comm.lib.mvp.RemoteModel;
import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.comm.lib.network.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.response.RecruitVideoResponse;
import com.meldatra.tmyl.contract.RecruitVideoContract;
import com.meldatra.tmyl.remote.RecruitVideoRemote;

import io.c.b.b_2;

public class RecruitVideoPresenter extends BaseMvpPresenter<RecruitVideoContract.View2, RecruitVideoRemote> implements RecruitVideoContract.Model {
    @Override
    protected RemoteModel createModel() {
        return new RecruitVideoRemote();
    }
    /**
     * Takes no input, and each call fetches the full video list again. Failures give only the
     * message text to the view.
     */
    public void loadRecruitVideos() {
        model.getVideos()
                .a(LifecycleTransformer.bindToLifecycle(getView()))
                .c(new ApiCallback<RecruitVideoResponse>() {

                    @Override
                    public void onFailure(ApiException apiException) {
                        getView().showRecruitVideoError(apiException.getErrorMessage());
                    }

                    @Override
                    public void a(b_2 disposable) {
                        getView().showRecruitVideoLoading();
                    }

                    @Override
                    public void onSuccess(RecruitVideoResponse recruitVideoResponse) {
                        getView().showRecruitVideo(recruitVideoResponse);
                    }
                });
    }
}
