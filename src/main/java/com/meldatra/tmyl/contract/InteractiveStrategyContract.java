/*
 * Links an interactive strategy screen to the parameterless interactiveStrategy request, whose
 * InteractiveStrategyVO payload is the type showInteractiveStrategy takes.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.vo.InteractiveStrategyVO;
import com.comm.lib.bean.ApiResult;
import io.reactivex.Observable;

public interface InteractiveStrategyContract {

    /**
     * Errors reach the view as a message String, not as an exception object.
     */
    interface View2 extends BaseView {
        /**
         * 显示互动策略
         * 
         * @param response 互动策略响应
         */
        void showInteractiveStrategy(InteractiveStrategyVO response);
        /**
         * 显示互动策略加载中
         */
        void showInteractiveStrategyLoading();
        /**
         * 显示互动策略错误信息
         * 
         * @param e 错误信息
         */
        void showInteractiveStrategyError(String e);

    }

    interface Presenter extends BaseModel {


        Observable<ApiResult<InteractiveStrategyVO>> interactiveStrategy();
    }

    /**
     * Model declares nothing of its own; unlike the Detail and Edit strategy contracts, this one
     * has no load method.
     */
    interface Model extends BasePresenter {


    }

}
