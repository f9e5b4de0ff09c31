/*
 * Contract for a list of prop categories. Its Model call is the same as in PropTypeContract, and
 * View2 shows the list, ends loading or shows an error message.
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
public interface PropTypeListContract {
    interface Model extends BaseModel {
        Observable<ApiResult<PropTypeResponse>> getPropType();
    }

    interface View2 extends BaseView {
        void showPropTypeList(PropTypeResponse response);

        void hidePropTypeListLoading();

        void onPropTypeListError(String errMsg);
    }

    interface Presenter extends BasePresenter {
    }
}
