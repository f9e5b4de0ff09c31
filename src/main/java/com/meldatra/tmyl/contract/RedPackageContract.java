/*
 * Contract for red packages. Model.getMyRedPackage takes a RedPackageRequest and emits a
 * RedPackageResponse, and View2 shows it, ends loading or shows an error message.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.RedPackageResponse;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.RedPackageRequest;
import io.reactivex.Observable;

/**
 * 红包
 */
public interface RedPackageContract {
    interface Model extends BaseModel {
        Observable<ApiResult<RedPackageResponse>> getMyRedPackage(RedPackageRequest request);
    }

    interface View2 extends BaseView {
        void showRedPackage(RedPackageResponse response);

        void hideRedPackageLoading();

        void onRedPackageError(String errMsg);
    }

    interface Presenter extends BasePresenter {
    }
}
