/*
 * Pairs a recruitment speed screen with the parameterless getToSpeed request, whose
 * RecruitSpeedResponse payload is the type showRecruitSpeed accepts.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.RecruitSpeedResponse;
import com.comm.lib.bean.ApiResult;
import io.reactivex.Observable;

public interface RecruitSpeedContract {

    /**
     * Loading has only a show callback, so the result or error callback is what ends it.
     */
    interface View2 extends BaseView {
        /**
         * 显示招募速度
         * 
         * @param response 招募速度响应
         */
        void showRecruitSpeed(RecruitSpeedResponse response);
        /**
         * 显示招募速度加载中
         */
        void showRecruitSpeedLoading();
        /**
         * 显示招募速度错误信息
         * 
         * @param message 错误信息
         */
        void showRecruitSpeedError(String message);
    }

    interface Presenter extends BaseModel {


        Observable<ApiResult<RecruitSpeedResponse>> getToSpeed();
    }

    interface Model extends BasePresenter {


        /**
         * Takes no arguments and returns void, matching the parameterless getToSpeed.
         */
        void loadRecruitSpeed();
    }

}
