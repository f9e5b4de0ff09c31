/*
 * Declares the view, presenter and model roles for a noble list screen, where the model fetches
 * the list with no request argument.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.NobleListResponse;
import com.comm.lib.bean.ApiResult;
import io.reactivex.Observable;

public interface NobleContract2 {

    interface NobleView extends BaseView {

        void showNobleList(NobleListResponse response);

        /**
         * Receives only a canPay flag, with no list data.
         */
        void showEmptyState(boolean canPay);

        void showError(String message);
    }

    interface NoblePresenter extends BasePresenter {
    }

    interface NobleModel extends BaseModel {
        Observable<ApiResult<NobleListResponse>> getAristocraticList();
    }
}
