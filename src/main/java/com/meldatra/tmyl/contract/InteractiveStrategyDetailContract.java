/*
 * Pairs the single-person strategy request with its view. singlePeopleLiveStrategy yields an
 * InteractiveStrategyVO, the type onSinglePeopleStrategySuccess takes, and Model's
 * loadSinglePeopleStrategy takes no arguments.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.vo.InteractiveStrategyVO;
import com.comm.lib.bean.ApiResult;
import io.reactivex.Observable;

public interface InteractiveStrategyDetailContract {

    /**
     * The callbacks follow a start, success or failed pattern, with a failure given as a message
     * String.
     */
    interface View2 extends BaseView {
        void onSinglePeopleStrategyStart();

        void onSinglePeopleStrategySuccess(InteractiveStrategyVO response);

        void onSinglePeopleStrategyFailed(String msg);

    }

    interface Presenter extends BaseModel {
        


        Observable<ApiResult<InteractiveStrategyVO>> singlePeopleLiveStrategy();
    }

    interface Model extends BasePresenter {



        void loadSinglePeopleStrategy();
    }

}
