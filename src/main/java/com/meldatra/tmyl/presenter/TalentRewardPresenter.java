/*
 * Drives two independent calls for the talent-coin screen: one reads the exchangeable balance, the
 * other spends an amount of it. Each builds its request, runs it through the model, binds it to
 * the view's lifecycle and sends the outcome to a view method. The two calls share no state and
 * may be made in any order. The view must implement LifecycleProvider, since both calls cast it to
 * one and a ClassCastException follows otherwise.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.request.ExchangeTalentRewardRequest;
import com.meldatra.tmyl.bean.response.ExchangeTalentRewardResponse;
import com.meldatra.tmyl.bean.response.TalentCoinRewardResponse;
import com.meldatra.tmyl.contract.TalentCoinRewardContract;
import com.meldatra.tmyl.remote.TalentRewardApi;

import io.reactivex.disposables.Disposable;

/**
 * Loads the talent coins that can be exchanged and exchanges them for coins.
 */
public class TalentRewardPresenter extends BasePresenter<TalentCoinRewardContract.View2, TalentRewardApi> implements TalentCoinRewardContract.Presenter {
    @Override
    protected BaseModel createModel() {
        return new TalentRewardApi();
    }

    public void loadTalentCoinReward() {
        model.talentCoinReward()
                .compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<TalentCoinRewardResponse>() {
                    // Left empty, so nothing is shown while the balance loads.
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onSuccess(TalentCoinRewardResponse response) {
                        getView().showTalentCoinReward(response);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        getView().showError(ex.getErrorMessage());
                    }
                });
    }

    /**
     * The amount is forwarded as the given string; nothing here parses or validates it, and a
     * successful exchange does not reload the balance by itself.
     */
    public void exchange(String talentCoin) {
        model.exchangeTalentReward(new ExchangeTalentRewardRequest(talentCoin))
                .compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<ExchangeTalentRewardResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onSuccess(ExchangeTalentRewardResponse response) {
                        getView().showExchangeReward(response);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        // Exchange failures go to showToast, whereas load failures above go to
                        // showError.
                        getView().showToast(ex.getErrorMessage());
                    }
                });
    }
}
