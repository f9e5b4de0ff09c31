/*
 * Contract for the family member ranking. Model.queryFamilyMemberRank takes a
 * FamilyMemberRankRequest and emits the ranking response, and View2 shows that response, an empty
 * state or an error message.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.FamilyMemberRankResponse;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.FamilyMemberRankRequest;
import io.reactivex.Observable;

/**
 * 家族成员排行
 */
public interface FamilyMemberRankContract {
    interface Model extends BaseModel {
        Observable<ApiResult<FamilyMemberRankResponse>> queryFamilyMemberRank(FamilyMemberRankRequest request);
    }

    interface View2 extends BaseView {
        /**
         * The isRefresh flag travels with the response, so the view can treat a refreshed load
         * differently from other loads.
         */
        void showFamilyRank(FamilyMemberRankResponse response, boolean isRefresh);

        void showFamilyRankEmpty();

        void onFamilyRankError(String errMsg);
    }

    interface Presenter extends BasePresenter {
    }
}
