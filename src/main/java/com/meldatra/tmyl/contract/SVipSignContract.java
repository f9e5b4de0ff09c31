/*
 * Queries signing status with an SVipQuerySignRequest, which the Presenter receives ready-made and
 * the Model sends; View2 shows the SVipQuerySignResponse or an error.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.SVipQuerySignResponse;
import com.meldatra.tmyl.bean.request.SVipQuerySignRequest;
import com.comm.lib.bean.ApiResult;
import io.reactivex.Observable;

public interface SVipSignContract {

    interface Model extends BaseModel {


        Observable<ApiResult<SVipQuerySignResponse>> querySign(SVipQuerySignRequest request);
    }

    interface View2 extends BaseView {

        void showSignInfo(SVipQuerySignResponse data);

        void hideLoading();

        void showError(String errMsg);
    }

    interface Presenter extends BasePresenter {


        void loadSVipSign(SVipQuerySignRequest request);
    }
}
