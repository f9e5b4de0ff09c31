package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.callback.ApiCallback;
import com.comm.lib.rx.callback.ApiException;
import com.comm.lib.rx.transformer.LifecycleTransformer;
import com.m.a.a_2;
import com.meldatra.tmyl.bean.vo.InteractiveRewardVO;
import com.meldatra.tmyl.bean.vo.RewardLastWeekVO;
import com.meldatra.tmyl.contract.InteractiveRewardContract;
import com.meldatra.tmyl.remote.InteractiveRewardApi;

import io.c.b.b_2;

public class RewardPresenter extends BasePresenter<InteractiveRewardContract.View2, InteractiveRewardApi>
        implements InteractiveRewardContract.Presenter {

    @Override
    protected BaseModel createModel() {
        return new InteractiveRewardApi();
    }

    @Override
    public void loadInteractiveReward() {
        // Failures here show an error state, unlike loadRewardLastWeek, which only shows a toast.
        model.interactiveReward()
                .a(LifecycleTransformer.bindToLifecycle((a_2) getView()))
                .c(new ApiCallback() {
                    @Override
                    public void onSubscribe(b_2 d) {
                        getView().showLoading();
                    }

                    @Override
                    public void onFailure(ApiException exception) {
                        getView().showError(exception.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // The cast relies on interactiveReward yielding an InteractiveRewardVO.
                        onInteractiveRewardLoaded((InteractiveRewardVO) o);
                    }

                    public void onInteractiveRewardLoaded(InteractiveRewardVO rewardVO) {
                        getView().showInteractiveReward(rewardVO);
                    }
                });
    }

    @Override
    public void loadRewardLastWeek() {
        model.rewardLastWeek()
                .a(LifecycleTransformer.bindToLifecycle((a_2) getView()))
                .c(new ApiCallback() {
                    @Override
                    public void onSubscribe(b_2 d) {
                        getView().hideLoading();
                    }

                    @Override
                    public void onFailure(ApiException exception) {
                        // Failures of the last-week load are shown only as a toast.
                        getView().showToast(exception.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // The cast relies on rewardLastWeek yielding a RewardLastWeekVO.
                        onRewardLastWeekLoaded((RewardLastWeekVO) o);
                    }

                    public void onRewardLastWeekLoaded(RewardLastWeekVO lastWeekVO) {
                        getView().showLastWeekReward(lastWeekVO);
                    }
                });
    }
}
