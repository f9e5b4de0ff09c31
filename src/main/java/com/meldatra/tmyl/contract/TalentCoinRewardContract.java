/*
 * Model loads the talent reward summary and exchanges a reward through an
 * ExchangeTalentRewardRequest, and each call has its own response type. View2 has a matching show
 * callback for each, plus empty, loading, error and toast feedback. The Presenter adds nothing
 * beyond BasePresenter.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.ExchangeTalentRewardResponse;
import com.meldatra.tmyl.bean.response.TalentCoinRewardResponse;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.ExchangeTalentRewardRequest;
import io.reactivex.Observable;

/**
 * 才艺奖励界面
 */
public interface TalentCoinRewardContract {

    interface Model extends BaseModel {


        Observable<ApiResult<TalentCoinRewardResponse>> talentCoinReward();

        Observable<ApiResult<ExchangeTalentRewardResponse>> exchangeTalentReward(ExchangeTalentRewardRequest request);
    }

    interface View2 extends BaseView {

        void showExchangeReward(ExchangeTalentRewardResponse data);

        void showTalentCoinReward(TalentCoinRewardResponse data);

        void showEmpty();

        void hideLoading();

        void showError(String errMsg);

        void showToast(String msg);

    }

    interface Presenter extends BasePresenter {

    }
}
