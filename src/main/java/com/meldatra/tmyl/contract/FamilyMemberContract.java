/*
 * Connects a family member list to two Model requests: getMemberList fetches the members and
 * giveFamilyToMember targets one of them. Their payloads, FamilyMemberListResponse and
 * GiveFamilyMemberResponse, match showFamilyMemberList and showGiveFamilyMemberResult. The
 * loading, error and toast callbacks are a single set shared by both requests.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.FamilyMemberListResponse;
import com.meldatra.tmyl.bean.response.GiveFamilyMemberResponse;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.FamilyMemberListRequest;
import com.meldatra.tmyl.bean.request.GiveFamilyMemberRequest;
import io.reactivex.Observable;

public interface FamilyMemberContract {

    interface View2 extends BaseView {
        /**
         * 显示家族成员列表
         * 
         * @param response 家族成员列表响应
         */
        void showFamilyMemberList(FamilyMemberListResponse response);
        /**
         * 显示赠送家族成员结果
         * 
         * @param response 赠送家族成员响应
         */
        void showGiveFamilyMemberResult(GiveFamilyMemberResponse response);
        /**
         * 显示家族成员加载中
         */
        void showFamilyMemberLoading();
        /**
         * 隐藏家族成员加载中
         */
        void hideFamilyMemberLoading();
        /**
         * 显示家族成员错误信息
         * 
         * @param message 错误信息
         */
        void showFamilyMemberError(String message);
        /**
         * 显示家族成员提示信息
         * 
         * @param message 提示信息
         */
        void showFamilyMemberToast(String message);
    }

    interface Presenter extends BaseModel {
     }

    interface Model extends BasePresenter {


        Observable<ApiResult<FamilyMemberListResponse>> getMemberList(FamilyMemberListRequest request);

        /**
         * Its View2 result callback gets only the response, not the request, so any member
         * identity the view needs must come from the response or from the view's own state.
         */
        Observable<ApiResult<GiveFamilyMemberResponse>> giveFamilyToMember(GiveFamilyMemberRequest request);
    }

}
