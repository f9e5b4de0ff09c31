/*
 * Links a ranked member list to rankMemberList, which takes a RankMemberListRequest and yields the
 * RankMemberListResponse that showRankMemberList accepts with an isShowLoading flag. View2 also
 * has loading and error callbacks.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.RankMemberListResponse;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.RankMemberListRequest;
import io.reactivex.Observable;

public interface RankMemberContract {

    /**
     * Errors arrive only as a message String.
     */
    interface View2 extends BaseView {
        /**
         * 显示排行成员列表
         * 
         * @param response 排行成员列表响应
         * @param isShowLoading 是否显示加载中
         */
        void showRankMemberList(RankMemberListResponse response, boolean isShowLoading);
        /**
         * 显示排行成员加载中
         */
        void showRankMemberLoading();
        /**
         * 显示排行成员错误信息
         * 
         * @param msg 错误信息
         */
        void showRankMemberError(String msg);
    }

    interface Presenter extends BaseModel {
        Observable<ApiResult<RankMemberListResponse>> rankMemberList(RankMemberListRequest request);
    }

    interface Model extends BasePresenter {
    }
}
