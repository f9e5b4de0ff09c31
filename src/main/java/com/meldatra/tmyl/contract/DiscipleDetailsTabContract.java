/*
 * Backs a details tab with two lists, dedication records and violation records, and each list has
 * its own show, empty and error callbacks in View2. Model declares only the dedication query,
 * which takes a DedicationRequest. fromLoadMore marks whether a page came from loading further
 * rather than from a first load.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.DedicationRequest;
import com.meldatra.tmyl.bean.response.DedicationResponse;
import com.meldatra.tmyl.bean.response.ViolationResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;

public interface DiscipleDetailsTabContract {

    interface Model extends BaseModel {
        Observable<ApiResult<DedicationResponse>> getDedicationList(@Body DedicationRequest user);
    }

    interface View2 extends BaseView {
        void showDedicationList(DedicationResponse data, boolean fromLoadMore);
        void showViolationList(ViolationResponse data, boolean fromLoadMore);

        void showDedicationEmpty();
        void showViolationEmpty();

        void showDedicationError(String msg);
        void showViolationError(String msg);
    }

    interface Presenter extends BasePresenter {

    }
}
