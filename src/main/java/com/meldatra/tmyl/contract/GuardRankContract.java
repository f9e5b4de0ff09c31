/*
 * Connects a guard ranking to its request. loadGuardRank on Model takes a user id and a refresh
 * flag. getGuardRank takes a MomentUserRequest and yields the GuardRankResponse that showGuardRank
 * accepts.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.GuardRankResponse;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.MomentUserRequest;
import io.reactivex.Observable;

public interface GuardRankContract {

    /**
     * showGuardRank carries an isHaveRanking flag alongside the data, so the view is told directly
     * whether a ranking exists.
     */
    interface View2 extends BaseView {
        /**
         * 显示守护排行榜
         * 
         * @param data 守护排行榜响应
         */
        void showGuardRank(GuardRankResponse data, boolean isHaveRanking);
        /**
         * 显示守护排行榜加载中
         */
        void showGuardRankLoading();
        /**
         * 显示守护排行榜错误信息
         * 
         * @param msg 错误信息
         */
        void showGuardRankError(String msg);
    }

    interface Presenter extends BaseModel {


        Observable<ApiResult<GuardRankResponse>> getGuardRank(MomentUserRequest momentUserRequest);
    }

    interface Model extends BasePresenter {


        void loadGuardRank(String uid, boolean refresh);
    }

}
