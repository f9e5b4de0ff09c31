/*
 * Pages a family's member ranking through a FamilyDetailMemberRankRequest; View2 gets each page
 * with isLoadMore, which tells whether it extends the list already shown, or an error message.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.FamilyDetailMemberRankResponse;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.FamilyDetailMemberRankRequest;
import io.reactivex.Observable;

public interface FamilyDetailMemberRankContract {

    interface Model extends BaseModel {


        Observable<ApiResult<FamilyDetailMemberRankResponse>> familyMemberGxRanking(FamilyDetailMemberRankRequest request);
    }

    interface View2 extends BaseView {

        void showMemberRank(FamilyDetailMemberRankResponse data, boolean isLoadMore);

        void hideLoading();

        void showError(String errMsg);
    }

    interface Presenter extends BasePresenter {

    }
}
