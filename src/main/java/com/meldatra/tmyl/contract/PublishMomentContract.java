/*
 * Declares a Model call that publishes a moment and returns an untyped body, an empty presenter,
 * and the view's loading, error and published callbacks.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.PublishMomentRequest;
import io.reactivex.Observable;

/**
 * Roles of PublishMoment.
 */
public interface PublishMomentContract {

    interface Model extends BaseModel {
        Observable<ApiResult<Object>> publishMoment(PublishMomentRequest request);
    }

    interface View extends BaseView {
        void onMomentPublished();

        void showMomentError(String message);

        void showMomentLoading();
    }

    interface Presenter extends BasePresenter {
    }
}
