/*
 * Declares the view, presenter and model roles for submitting a report. The model posts a
 * ReportRequest and yields an untyped payload.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.ReportRequest;
import io.reactivex.Observable;

public interface ReportContract {

    interface ReportView extends BaseView {

        void onReportSuccess();

        void onReportCancelled();

        void showError(String message);
    }

    interface ReportPresenter extends BasePresenter {
    }

    interface ReportModel extends BaseModel {
        Observable<ApiResult<Object>> report(ReportRequest request);
    }

    /**
     * A second model interface with no members, declared next to ReportModel.
     */
    interface Model extends BaseModel {
    }
}
