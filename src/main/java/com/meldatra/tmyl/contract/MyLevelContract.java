/*
 * Contract for the level screen. Model.getMyLevel takes no request and emits a MyLevelResponse,
 * and View2 shows that response, an empty state or an error message.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.MyLevelResponse;
import com.comm.lib.bean.ApiResult;
import io.reactivex.Observable;

/**
 * 我的等级
 */
public interface MyLevelContract {
    interface Model extends BaseModel {
        Observable<ApiResult<MyLevelResponse>> getMyLevel();
    }

    interface View2 extends BaseView {
        void showMyLevel(MyLevelResponse response);

        void showMyLevelEmpty();

        void onMyLevelError(String errMsg);
    }

    interface Presenter extends BasePresenter {
    }
}
