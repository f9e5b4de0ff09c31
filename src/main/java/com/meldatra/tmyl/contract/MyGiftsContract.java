/*
 * Contract for the gifts screen. Model.getMyGifts takes no request and emits a MyGiftsResponse,
 * and View2 shows that response, an empty state or an error message.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.MyGiftsResponse;
import com.comm.lib.bean.ApiResult;
import io.reactivex.Observable;

/**
 * 我的礼物
 */
public interface MyGiftsContract {
    interface Model extends BaseModel {
        Observable<ApiResult<MyGiftsResponse>> getMyGifts();
    }

    interface View2 extends BaseView {
        void showMyGifts(MyGiftsResponse response);

        void showGiftsEmpty();

        void onGiftsError(String errMsg);
    }

    interface Presenter extends BasePresenter {
    }
}
