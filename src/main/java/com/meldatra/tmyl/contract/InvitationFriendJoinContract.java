/*
 * Covers inviting people into a family: getInvitationPeopleList fetches candidates and
 * getInvitationFriendJoinFamily sends an invitation, and both are declared on Presenter. View2
 * receives the people list, the invite result, a count change, two loading callbacks and an error
 * callback.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.request.InvitationFriendJoinFamilyRequest;
import com.meldatra.tmyl.bean.response.InvitationPeopleListResponse;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.InvitationPeopleRequest;
import io.reactivex.Observable;

public interface InvitationFriendJoinContract {

    /**
     * showInvitationJoinResult takes a Boolean, while getInvitationFriendJoinFamily yields
     * ApiResult<Object>, so the caller must turn the outcome into that Boolean. Because it is
     * boxed, the Boolean can also be null.
     */
    interface View2 extends BaseView {
        /**
         * 显示邀请朋友加入家族
         * 
         * @param type 类型
         * @param response 响应结果
         */
        void onInvitationJoinCountChanged(String type, int response);
        /**
         * 显示邀请朋友加入家族结果
         * 
         * @param request 请求参数
         * @param response 响应结果
         */
        void showInvitationJoinResult(InvitationFriendJoinFamilyRequest request, Boolean response);
        /**
         * 显示邀请朋友加入家族人
         * 
         * @param response 响应结果
         */
        void showInvitationJoinPeopleList(boolean isRefresh, InvitationPeopleListResponse response);
        /**
         * 显示邀请朋友加入家族加载中
         */
        void showInvitationJoinLoading();
        /**
         * 显示邀请朋友加入家族人加载中
         */
        void showInvitationPeopleLoading();
        /**
         * 显示邀请朋友加入家族错误信息
         * 
         * @param e 错误信息
         */
        void showInvitationJoinError(String e);
    }

    interface Presenter extends BaseModel {
        /**
         * Uses the same InvitationPeopleRequest and response types as InvitationPeopleContract.
         */
        Observable<ApiResult<InvitationPeopleListResponse>> getInvitationPeopleList(InvitationPeopleRequest request);

        Observable<ApiResult<Object>> getInvitationFriendJoinFamily(InvitationFriendJoinFamilyRequest request);
    }

    interface Model extends BasePresenter {

    }

}
