/*
 * Connects a close-friend ranking list to its query: queryCloseFriendRank yields a
 * CloseFriendRankResponse wrapped in ApiResult, the same type that showCloseFriendRank accepts.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.CloseFriendRankResponse;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.CloseFriendRequest;
import io.reactivex.Observable;

public interface CloseFriendRankContract {

    /**
     * showCloseFriendRank takes the response and the isShowLoading flag together, so each
     * delivered result carries the caller's loading choice with it.
     */
    interface View2 extends BaseView {
        /**
         * 显示最亲密榜
         * 
         * @param response 最亲密榜响应
         * @param isShowLoading 是否显示加载中
         */
        void showCloseFriendRank(CloseFriendRankResponse response, boolean isShowLoading);
        /**
         * 显示最亲密榜加载中
         */
        void showCloseFriendRankLoading();
        /**
         * 显示最亲密榜错误信息
         * 
         * @param e 错误信息
         */
        void showCloseFriendRankError(String e);
    }

    interface Presenter extends BaseModel {


        Observable<ApiResult<CloseFriendRankResponse>> queryCloseFriendRank(CloseFriendRequest closeFriendRequest);
    }

    interface Model extends BasePresenter {

    }

}
