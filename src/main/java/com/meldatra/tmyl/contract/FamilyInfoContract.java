/*
 * Pairs a family information screen with two requests on Model: getFamilyInformation reads the
 * details and updateFamily changes them. Their payloads, FamilyInformationResponse and
 * UpdateFamilyResponse, match showFamilyInfo and showUpdateFamilyResult. View2 has one set of
 * loading, error and toast callbacks rather than one set per request.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.FamilyInformationResponse;
import com.meldatra.tmyl.bean.response.UpdateFamilyResponse;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.FamilyInformationRequest;
import com.meldatra.tmyl.bean.request.UpdateFamilyRequest;
import io.reactivex.Observable;

public interface FamilyInfoContract {

    /**
     * Because there is a single showFamilyError and a single hideFamilyLoading for both requests,
     * an error or finish from either call lands in the same callback. Overlapping calls therefore
     * cannot be told apart by the callback alone.
     */
    interface View2 extends BaseView {
        /**
         * 显示家族信息
         * 
         * @param response 家族信息响应
         */
        void showFamilyInfo(FamilyInformationResponse response);
        /**
         * 显示修改家族信息结果
         * 
         * @param response 修改家族信息响应
         */
        void showUpdateFamilyResult(UpdateFamilyResponse response);
        /**
         * 显示家族信息加载中
         */
        void showFamilyLoading();
        /**
         * 隐藏家族信息加载中
         */
        void hideFamilyLoading();
        /**
         * 显示家族错误信息
         * 
         * @param message 错误信息
         */
        void showFamilyError(String message);

        /**
         * 显示家族信息提示信息
         * 
         * @param message 提示信息
         */
        void showFamilyToast(String message);
    }

    interface Presenter extends BaseModel {

    }

    interface Model extends BasePresenter {


        Observable<ApiResult<FamilyInformationResponse>> getFamilyInformation(FamilyInformationRequest request);

        Observable<ApiResult<UpdateFamilyResponse>> updateFamily(UpdateFamilyRequest request);
    }

}
