/*
 * Pages talent coin records: Presenter gets the request object and a refresh flag, while View2
 * receives each page with isLoadMore, an empty state, or an error.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.TalentCoinRecordResponse;
import com.meldatra.tmyl.bean.request.TalentCoinRecordRequest;
import com.comm.lib.bean.ApiResult;
import io.reactivex.Observable;

public interface TalentCoinRecordContract {

    interface Model extends BaseModel {


        Observable<ApiResult<TalentCoinRecordResponse>> talentCoinRecord(TalentCoinRecordRequest request);
    }

    interface View2 extends BaseView {

        void showRecords(TalentCoinRecordResponse data, boolean isLoadMore);

        void showEmpty();

        void showError(String errMsg);
    }

    interface Presenter extends BasePresenter {


        void loadRecords(TalentCoinRecordRequest request, boolean refresh);
    }
}
