/*
 * Ties a family application list to two requests. queryFamilyApplyList fetches the applications
 * and familyApplyHandle acts on one of them; both are declared on Model and both return
 * Observables of ApiResult. View2 receives the list, the handled result, and the loading, error
 * and toast callbacks.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.request.FamilyApplyHandleRequest;
import com.meldatra.tmyl.bean.response.FamilyApplyListResponse;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.FamilyApplyRequest;
import io.reactivex.Observable;

public interface FamilyApplyContract {

    /**
     * onApplyHandled receives the list position with the request and the raw Object result, so the
     * view knows which row the handled application belongs to. familyApplyHandle's
     * ApiResult<Object> payload fits that Object parameter.
     */
    interface View2 extends BaseView {
        /**
         * 显示申请列表
         * 
         * @param response 申请列表响应
         */
        void showFamilyApplyList(boolean isShowLoading, FamilyApplyListResponse response);
        /**
         * 处理申请结果
         * 
         * @param position 申请项位置
         * @param request 请求参数
         * @param response 响应结果
         */
        void onApplyHandled(int position, FamilyApplyHandleRequest request, Object response);
        /**
         * 显示申请列表加载中
         */
        void showFamilyApplyLoading();
        /**
         * 隐藏申请列表加载中
         */
        void hideFamilyApplyLoading();
        /**
         * 显示申请列表错误信息
         * 
         * @param message 错误信息
         */
        void showFamilyApplyError(String message);
        /**
         * 显示申请列表提示信息
         * 
         * @param message 提示信息
         */
        void showFamilyApplyToast(String message);
    }

    /**
     * Presenter adds nothing to BaseModel.
     */
    interface Presenter extends BaseModel {

     }

    interface Model extends BasePresenter {



        Observable<ApiResult<FamilyApplyListResponse>> queryFamilyApplyList(FamilyApplyRequest request);

        Observable<ApiResult<Object>> familyApplyHandle(FamilyApplyHandleRequest request);
    }
}
