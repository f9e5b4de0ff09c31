/*
 * Links a family ranking list to queryFamilyRank on Model. The FamilyRankResponse it yields is the
 * type showFamilyRank takes together with an isShowLoading flag. Presenter adds nothing to
 * BaseModel.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.FamilyRankResponse;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.FamilyRankRequest;
import io.reactivex.Observable;

public interface FamilyRankContract {

    /**
     * Declares no hide-loading callback, so a result or error callback is the view's only cue that
     * loading has ended.
     */
    interface View2 extends BaseView {
        /**
         * 显示家族排行榜
         * 
         * @param response        家族排行榜响应
         * @param isShowLoading 是否显示加载中
         */
        void showFamilyRank(FamilyRankResponse response, boolean isShowLoading);
        /**
         * 显示家族排行榜加载中
         */
        void showFamilyRankLoading();
        /**
         * 显示家族排行榜错误信息
         * 
         * @param message 错误信息
         */
        void showFamilyRankError(String message);

    }

    interface Presenter extends BaseModel {

     }

    interface Model extends BasePresenter {


        Observable<ApiResult<FamilyRankResponse>> queryFamilyRank(FamilyRankRequest request);
    }

}
