/*
 * Pages income records with a RecordDetailRequest. Presenter's loadIncomeDetail takes an
 * IncomeGroup and a RecordDetailType that describe the query, plus refresh to start over instead
 * of loading more. View2 receives each page with isLoadMore.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.RecordDetailResponse;
import com.meldatra.tmyl.bean.emums.IncomeGroup;
import com.meldatra.tmyl.bean.emums.RecordDetailType;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.RecordDetailRequest;
import io.reactivex.Observable;

public interface RecordDetailContract {

    interface Model extends BaseModel {


        Observable<ApiResult<RecordDetailResponse>> incomeDetail(RecordDetailRequest request);
    }

    interface View2 extends BaseView {

        void showRecordDetail(RecordDetailResponse data, boolean isLoadMore);

        void hideLoading();

        void showError(String errMsg);
    }

    interface Presenter extends BasePresenter {


        void loadIncomeDetail(IncomeGroup incomeGroup, RecordDetailType type, boolean refresh);
    }
}
