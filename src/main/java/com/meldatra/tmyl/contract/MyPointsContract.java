/*
 * Contract for the points screen. Model.getMyPoints takes no request and emits a MyPointsResponse,
 * and View2 shows that response, an empty state or an error message.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.MyPointsResponse;
import com.comm.lib.bean.ApiResult;
import io.reactivex.Observable;

/**
 * 我的积分
 */
public interface MyPointsContract {
    interface Model extends BaseModel {
        Observable<ApiResult<MyPointsResponse>> getMyPoints();
    }

    interface View2 extends BaseView {
        void showMyPoints(MyPointsResponse response);

        void showPointsEmpty();

        void onPointsError(String errMsg);
    }

    interface Presenter extends BasePresenter {
    }
}
