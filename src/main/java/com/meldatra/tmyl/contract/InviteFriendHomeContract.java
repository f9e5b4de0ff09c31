/*
 * Links an invite-friends home screen to the parameterless getInviteFriendData request, whose
 * InviteFriendHomeResponse payload is what showInviteFriendHome takes.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.InviteFriendHomeResponse;
import com.comm.lib.bean.ApiResult;
import io.reactivex.Observable;

public interface InviteFriendHomeContract {

    interface View2 extends BaseView {
        /**
         * 显示邀请好友首页
         * 
         * @param response 邀请好友首页响应
         */
        void showInviteFriendHome(InviteFriendHomeResponse response);
        /**
         * 显示邀请好友首页加载中
         */
        void showInviteFriendHomeLoading();
        /**
         * 显示邀请好友首页错误信息
         * 
         * @param e 错误信息
         */
        void showInviteFriendHomeError(String e);

    }

    interface Presenter extends BaseModel {


        /**
         * Takes no request, so the returned data depends on no parameters the caller supplies.
         */
        Observable<ApiResult<InviteFriendHomeResponse>> getInviteFriendData();
    }

    /**
     * Model adds nothing to BasePresenter.
     */
    interface Model extends BasePresenter {


    }

}
