/*
 * Links a duration subsidy task screen to one parameterless request whose DurationSubsidyTaskVO
 * payload matches the parameter of the success callback.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.DurationSubsidyTaskVO;
import com.comm.lib.bean.ApiResult;
import io.reactivex.Observable;

public interface DurationSubsidyContract {

    interface View2 extends BaseView {
        void onDurationSubsidyTaskSuccess(DurationSubsidyTaskVO response);

        void onDurationSubsidyTaskStart();

        void onDurationSubsidyTaskFailed(String msg);
    }

    interface Presenter extends BaseModel {


        Observable<ApiResult<DurationSubsidyTaskVO>> getFindDurationSubsidy();
    }

    interface Model extends BasePresenter {



        /**
         * Takes no arguments and returns void, so it hands nothing back to its caller; View2's
         * start, success and failed callbacks are the contract's outlets for the outcome.
         */
        void loadDurationSubsidyTask();
    }

}
