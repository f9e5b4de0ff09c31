/*
 * Pairs the three-person strategy request with its view. threePeopleLiveStrategy yields the same
 * InteractiveStrategyVO type as the single-person contract, and that value is passed to
 * onThreePeopleStrategySuccess.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.vo.InteractiveStrategyVO;
import com.comm.lib.bean.ApiResult;
import io.reactivex.Observable;

public interface InteractiveStrategyEditContract {

    interface View2 extends BaseView {
        void onThreePeopleStrategyStart();

        void onThreePeopleStrategySuccess(InteractiveStrategyVO response);

        void onThreePeopleStrategyFailed(String msg);


    }

    interface Presenter extends BaseModel {
        Observable<ApiResult<InteractiveStrategyVO>> threePeopleLiveStrategy();
    }

    interface Model extends BasePresenter {


        /**
         * Takes no arguments and returns void, like loadSinglePeopleStrategy.
         */
        void loadThreePeopleStrategy();
    }

}
