/*
 * Ties a family week-star list to queryFamilyListWeek on Model, whose FamilyListWeekStarResponse
 * payload matches showWeekStarList. View2 also has paired show and hide loading callbacks, error
 * and toast callbacks, and a status callback.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.FamilyListWeekStarResponse;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.FamilyListWeekStarRequest;
import io.reactivex.Observable;

public interface FamilyWeekStarContract {

    /**
     * onWeekStarStatusError reports an int requireLoad and an untyped joinDate rather than a
     * message, so its handler must inspect or cast joinDate before using it.
     */
    interface View2 extends BaseView {
        /**
         * 显示本周之星列表
         * 
         * @param response 本周之星列表响应
         */
        void showWeekStarList(FamilyListWeekStarResponse response, boolean b);
        /**
         * 显示本周之星加载中
         */
        void showWeekStarLoading();
        /**
         * 隐藏本周之星加载中
         */
        void hideWeekStarLoading();
        /**
         * 显示本周之星状态错误信息
         */
        void onWeekStarStatusError(int requireLoad, Object joinDate);
        /**
         * 显示本周之星错误信息
         * 
         * @param message 错误信息
         */
        void showWeekStarError(String message);
        /**
         * 显示本周之星提示信息
         * 
         * @param message 提示信息
         */
        void showWeekStarToast(String message);
     }

    interface Presenter extends BaseModel {

     }

    interface Model extends BasePresenter {



        Observable<ApiResult<FamilyListWeekStarResponse>> queryFamilyListWeek(FamilyListWeekStarRequest request);
    }

}
