/*
 * Pairs an invite data list with getInviteFriendDataList, which takes an InviteDataListRequest and
 * yields the InviteDataListResponse that showInviteDataList accepts. View2 also has loading and
 * error callbacks.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.InviteDataListResponse;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.InviteDataListRequest;
import io.reactivex.Observable;

public interface InviteDataContract {

    /**
     * Unlike the ranking lists, showInviteDataList takes only the response and no loading flag.
     */
    interface View2 extends BaseView {
        /**
         * 显示邀请数据列表
         * 
         * @param response 邀请数据列表响应
         */
        void showInviteDataList(InviteDataListResponse response);
        /**
         * 显示邀请数据加载中
         */
        void showInviteDataLoading();
        /**
         * 显示邀请数据错误信息
         * 
         * @param message 错误信息
         */
        void showInviteDataError(String message);

    }

    interface Presenter extends BaseModel {


        Observable<ApiResult<InviteDataListResponse>> getInviteFriendDataList(InviteDataListRequest request);
    }

    /**
     * Model declares nothing of its own.
     */
    interface Model extends BasePresenter {

    }

}
