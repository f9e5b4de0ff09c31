/*
 * Pairs a host level task screen with one parameterless request, getTaskIndex, whose
 * HostLevelTaskResponse payload is the type showHostLevelTask accepts. Model's loadTaskIndex takes
 * no arguments and returns nothing.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.HostLevelTaskResponse;
import com.comm.lib.bean.ApiResult;
import io.reactivex.Observable;

public interface HostLevelTaskContract {

    /**
     * No hide-loading callback is declared, so the result and error callbacks are the only
     * end-of-load signals.
     */
    interface View2 extends BaseView {
        /**
         * 显示主播等级任务
         * 
         * @param response 主播等级任务响应
         */
        void showHostLevelTask(HostLevelTaskResponse response);
        /**
         * 显示主播等级任务加载中
         */
        void showHostLevelTaskLoading();
        /**
         * 显示主播等级任务错误信息
         * 
         * @param message 错误信息
         */
        void showHostLevelTaskError(String message);
    }

    interface Presenter extends BaseModel {


        Observable<ApiResult<HostLevelTaskResponse>> getTaskIndex();
    }

    interface Model extends BasePresenter {


        void loadTaskIndex();
    }

}
