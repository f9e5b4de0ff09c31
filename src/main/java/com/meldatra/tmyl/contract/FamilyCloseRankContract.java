/*
 * Connects a family intimacy ranking list to its request. Model declares loadFamilyRank. Presenter
 * declares familyMemberFriendRanking, whose FamilyDetailCloseRankResponse payload is the type
 * showCloseRankList takes.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.FamilyDetailCloseRankResponse;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.FamilyDetailCloseRankRequest;
import io.reactivex.Observable;

public interface FamilyCloseRankContract {

    interface View2 extends BaseView {
        /**
         * 显示家族亲密度排行榜
         * 
         * @param response 家族亲密度排行榜响应
         * @param isShowLoading 是否显示加载中
         */
        void showCloseRankList(FamilyDetailCloseRankResponse response, boolean isShowLoading);
        /**
         * 显示家族亲密度排行榜加载中
         */
        void showCloseRankLoading();
        /**
         * 显示家族亲密度排行榜错误信息
         * 
         * @param message 错误信息
         */
        void showCloseRankError(String message);

    }

    interface Presenter extends BaseModel {


        Observable<ApiResult<FamilyDetailCloseRankResponse>> familyMemberFriendRanking(FamilyDetailCloseRankRequest request);
    }

    interface Model extends BasePresenter {


        /**
         * Takes the family id plus two flags, isFirstPage and refresh, which callers set
         * independently; all four combinations can be expressed, and the contract states no rule
         * among them.
         */
        void loadFamilyRank(String familyId, boolean isFirstPage, boolean refresh);
    }

}
