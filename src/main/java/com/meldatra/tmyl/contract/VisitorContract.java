/*
 * Contract for the visitors screen. Model.getMyVisitors takes no request and emits a
 * VisitorUserResponse, and View2 shows that response, an empty state or an error message.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.VisitorUserResponse;
import com.comm.lib.bean.ApiResult;
import io.reactivex.Observable;

/**
 * 访客
 */
public interface VisitorContract {
    interface Model extends BaseModel {
        Observable<ApiResult<VisitorUserResponse>> getMyVisitors();
    }

    interface View2 extends BaseView {
        void showVisitors(VisitorUserResponse response);

        void showVisitorsEmpty();

        void onVisitorsError(String errMsg);
    }

    interface Presenter extends BasePresenter {
    }
}
