/*
 * Gathers the family management actions. Model declares four requests, for jump settings, quiet
 * mode, deleting the family and exiting it, and each returns an Observable of ApiResult. View2 has
 * a separate result, loading and error callback for each of delete, exit and jump-set. Presenter
 * adds nothing to BaseModel.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.DeleteFamilyResponse;
import com.meldatra.tmyl.bean.response.ExitFamilyResponse;
import com.meldatra.tmyl.bean.response.FamilyJumpSetResponse;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.DeleteFamilyRequest;
import com.meldatra.tmyl.bean.request.ExitFamilyRequest;
import com.meldatra.tmyl.bean.request.FamilyJumpSetRequest;
import com.meldatra.tmyl.bean.request.QuietModeSetRequest;
import com.meldatra.tmyl.bean.response.QuietModeSetResponse;
import io.reactivex.Observable;

public interface FamilyManageContract {

    /**
     * Each action has its own loading and error callback rather than shared ones, so the view can
     * tell whether delete, exit or jump-set is in progress or has failed. No hide-loading callback
     * is declared.
     */
    interface View2 extends BaseView {
        /**
         * 显示解散家族结果
         * 
         * @param response 解散家族响应
         */
        void showDeleteFamilyResult(DeleteFamilyResponse response);
        /**
         * 显示退出家族结果
         * 
         * @param response 退出家族响应
         */
        void showExitFamilyResult(ExitFamilyResponse response);
        /**
         * 显示家族跳转设置结果
         * 
         * @param response 家族跳转设置响应
         */
        void showFamilyJumpSetResult(FamilyJumpSetResponse response);
        /**
         * 显示解散家族加载中
         */
        void showDeleteFamilyLoading();
        /**
         * 显示退出家族加载中
         */
        void showExitFamilyLoading();
        /**
         * 显示家族跳转设置加载中
         */
        void showFamilyJumpSetLoading();
        /**
         * 显示解散家族错误信息
         * 
         * @param message 错误信息
         */
        void showDeleteFamilyError(String message);
        /**
         * 显示退出家族错误信息
         * 
         * @param message 错误信息
         */
        void showExitFamilyError(String message);
        /**
         * 显示家族跳转设置错误信息
         * 
         * @param message 错误信息
         */
        void showFamilyJumpSetError(String message);
     }

    interface Model extends BasePresenter {


        Observable<ApiResult<FamilyJumpSetResponse>> familyJumpSetByFamily(FamilyJumpSetRequest request);

        Observable<ApiResult<QuietModeSetResponse>> quietModeSet(QuietModeSetRequest request);

        /**
         * Request and response types pair one to one by name, as DeleteFamilyRequest does with
         * DeleteFamilyResponse; that response is also the payload showDeleteFamilyResult takes.
         */
        Observable<ApiResult<DeleteFamilyResponse>> deleteFamily(DeleteFamilyRequest request);

        Observable<ApiResult<ExitFamilyResponse>> exitFamily(ExitFamilyRequest request);
    }

    interface Presenter extends BaseModel {


    }


}
