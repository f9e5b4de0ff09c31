/*
 * Pairs a ranking explanation screen with getFamilyRankExplain on Model, which takes a
 * FamilyRankExplainRequest and yields the FamilyRankExplainResponse that showRankExplain accepts.
 * Presenter adds nothing to BaseModel.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.FamilyRankExplainResponse;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.FamilyRankExplainRequest;
import io.reactivex.Observable;

public interface FamilyRankExplainContract {

    interface View2 extends BaseView {
        /**
         * 显示家族排行榜说明
         * 
         * @param response 家族排行榜说明响应
         */
        void showRankExplain(FamilyRankExplainResponse response);
        /**
         * 显示家族排行榜说明加载中
         */
        void showRankExplainLoading();
        /**
         * 显示家族排行榜说明错误信息
         * 
         * @param message 错误信息
         */
        void showRankExplainError(String message);

    }

    interface Presenter extends BaseModel {

     }

    interface Model extends BasePresenter {


        /**
         * The result is one response object with no loading flag beside it, unlike the ranking
         * list contracts.
         */
        Observable<ApiResult<FamilyRankExplainResponse>> getFamilyRankExplain(FamilyRankExplainRequest request);
    }

}
