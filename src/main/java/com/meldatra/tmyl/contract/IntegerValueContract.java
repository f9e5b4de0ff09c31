/*
 * Fetches a single Integer from verifyProgress and passes it to View2's showCount, or passes an
 * error message instead.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.bean.ApiResult;
import io.reactivex.Observable;

public interface IntegerValueContract {

    interface Model extends BaseModel {


        Observable<ApiResult<Integer>> verifyProgress();
    }

    interface View2 extends BaseView {

        void showCount(Integer data);

        void hideLoading();

        void showError(String errMsg);
    }

    interface Presenter extends BasePresenter {

    }
}
