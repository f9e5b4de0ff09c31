/*
 * Loads two reward summaries independently, the interactive reward and last week's reward, and
 * each has its own Model call, Presenter method and View2 callback. The loading, error and toast
 * callbacks are shared by both.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.vo.InteractiveRewardVO;
import com.meldatra.tmyl.bean.vo.RewardLastWeekVO;
import com.comm.lib.bean.ApiResult;
import io.reactivex.Observable;

public interface InteractiveRewardContract {

    interface Model extends BaseModel {


        Observable<ApiResult<InteractiveRewardVO>> interactiveReward();

        Observable<ApiResult<RewardLastWeekVO>> rewardLastWeek();
    }

    interface View2 extends BaseView {

        void showInteractiveReward(InteractiveRewardVO data);

        void showLastWeekReward(RewardLastWeekVO data);

        void showLoading();

        void hideLoading();

        void showError(String errMsg);

        void showToast(String msg);

    }

    interface Presenter extends BasePresenter {


        void loadInteractiveReward();

        void loadRewardLastWeek();
    }
}
