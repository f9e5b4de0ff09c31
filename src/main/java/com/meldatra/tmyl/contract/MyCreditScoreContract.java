/*
 * Pages credit score records with a PagerRequest; View2 gets each page with isLoadMore, which
 * marks whether it follows a page already shown, or an error message.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.MyCreditScoreResponse;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.PagerRequest;
import io.reactivex.Observable;

public interface MyCreditScoreContract {

    interface Model extends BaseModel {


        Observable<ApiResult<MyCreditScoreResponse>> getCreditScore(PagerRequest request);
    }

    interface View2 extends BaseView {

        void showCreditScore(MyCreditScoreResponse data, boolean isLoadMore);

        void hideLoading();

        void showError(String errMsg);
    }

    interface Presenter extends BasePresenter {

    }
}
