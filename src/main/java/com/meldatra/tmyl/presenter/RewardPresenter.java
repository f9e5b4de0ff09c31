/*
 * Loads two reward views from InteractiveRewardApi: the current interactive reward and last week's
 * reward. Each method builds its own chain bound to the view through bindLifecycle and handles the
 * reply in an anonymous ApiCallback. The two differ in feedback. The interactive load shows a
 * loading state when it starts and reports failures with showError. The last-week load hides
 * loading when it starts and reports failures as a toast.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.base.BasePresenter;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.vo.InteractiveRewardVO;
import com.meldatra.tmyl.bean.vo.RewardLastWeekVO;
import com.meldatra.tmyl.contract.InteractiveRewardContract;
import com.meldatra.tmyl.remote.InteractiveRewardApi;

import io.reactivex.disposables.Disposable;

public class RewardPresenter extends BasePresenter<InteractiveRewardContract.View2, InteractiveRewardApi>
        implements InteractiveRewardContract.Presenter {

    @Override
    protected BaseModel createModel() {
        return new InteractiveRewardApi();
    }

    @Override
    public void loadInteractiveReward() {
        model.interactiveReward()
                .compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiCallback() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Only this load turns the loading state on.
                        getView().showLoading();
                    }

                    @Override
                    public void onError(ApiException exception) {
                        getView().showError(exception.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // The payload is cast to InteractiveRewardVO before it is passed to the
                        // view.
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
                .compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiCallback() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // This hides rather than shows loading, so if loadInteractiveReward ran
                        // just before, this subscription clears the indicator it set, before
                        // either reply arrives.
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(ApiException exception) {
                        // Failures here appear as a toast instead of the error state used by
                        // loadInteractiveReward.
                        getView().showToast(exception.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(Object o) {
                        onRewardLastWeekLoaded((RewardLastWeekVO) o);
                    }

                    public void onRewardLastWeekLoaded(RewardLastWeekVO lastWeekVO) {
                        getView().showLastWeekReward(lastWeekVO);
                    }
                });
    }
}
