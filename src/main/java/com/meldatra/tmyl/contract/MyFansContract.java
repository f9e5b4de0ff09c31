/*
 * Contract for the fans list. Model.getMyFans takes a PagerRequest and emits a MyFansResponse, and
 * View2 shows that response with a refresh flag, an empty state or an error.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.MyFansResponse;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.PagerRequest;
import io.reactivex.Observable;

/**
 * 我的粉丝
 */
public interface MyFansContract {
    interface Model extends BaseModel {
        Observable<ApiResult<MyFansResponse>> getMyFans(PagerRequest request);
    }

    interface View2 extends BaseView {
        void showMyFans(MyFansResponse response, boolean isRefresh);

        void showFansEmpty();

        void onFansError(String errMsg);
    }

    interface Presenter extends BasePresenter {
        /**
         * Takes only the refresh flag, so the PagerRequest that getMyFans needs is not passed in
         * here.
         */
        void loadMyFans(boolean refresh);
    }
}
