/*
 * Fetches the recruit speed data without parameters and forwards the response, an error message or
 * a loading signal to the view, bound through LifecycleTransformer.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.response.RecruitSpeedResponse;
import com.meldatra.tmyl.contract.RecruitSpeedContract;
import com.meldatra.tmyl.remote.RecruitSpeedRemote;

import io.reactivex.disposables.Disposable;

public class RecruitSpeedPresenter extends BasePresenter<RecruitSpeedContract.View2, RecruitSpeedRemote> implements RecruitSpeedContract.Model {

    @Override
    protected BaseModel createModel() {
        return new RecruitSpeedRemote();
    }

    @Override
    public void loadRecruitSpeed() {
        // No request object or state is kept, so repeated calls are independent and each one shows
        // loading before its result or error.
        model.getToSpeed()
                .compose(LifecycleTransformer.bindLifecycle(getView()))
                .subscribe(new ApiCallback<RecruitSpeedResponse>() {
                    @Override
                    public void onSuccess(RecruitSpeedResponse data) {
                        getView().showRecruitSpeed(data);
                    }

                    @Override
                    public void onError(ApiException se) {
                        getView().showRecruitSpeedError(se.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showRecruitSpeedLoading();
                    }
                });
    }

}
