/*
 * Contract for prop categories. Model.getPropType takes no request and emits a PropTypeResponse,
 * and View2 shows it, ends loading or shows an error message.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.PropTypeResponse;
import com.comm.lib.bean.ApiResult;
import io.reactivex.Observable;

/**
 * 道具分类
 */
public interface PropTypeContract {
    interface Model extends BaseModel {
        Observable<ApiResult<PropTypeResponse>> getPropType();
    }

    interface View2 extends BaseView {
        void showPropTypes(PropTypeResponse response);

        void hidePropTypeLoading();

        void onPropTypeError(String errMsg);
    }

    interface Presenter extends BasePresenter {
    }
}
