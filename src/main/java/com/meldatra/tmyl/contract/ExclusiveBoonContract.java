/*
 * Model offers two calls that both return ExclusiveBoonResponse, one with no arguments and one
 * taking an ExclusiveBoonRequest. View2 has two callbacks taking that type, showBoon and
 * showBoonResult, plus loading, error and toast feedback.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.ExclusiveBoonResponse;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.ExclusiveBoonRequest;
import io.reactivex.Observable;

/**
 * 独享福利
 */
public interface ExclusiveBoonContract {

    interface Model extends BaseModel {


        Observable<ApiResult<ExclusiveBoonResponse>> getExclusiveBoon();

        Observable<ApiResult<ExclusiveBoonResponse>> getIncomeList(ExclusiveBoonRequest request);
    }

    interface View2 extends BaseView {

        void showBoon(ExclusiveBoonResponse data);

        void showLoading();

        void hideLoading();

        void showBoonResult(ExclusiveBoonResponse data);

        void showError(String errMsg);

        void showToast(String msg);
    }

    interface Presenter extends BasePresenter {

    }
}
