/*
 * Loads a family's details from a FamilyDetailRequest; on failure, View2 receives the numeric
 * error code along with the message, so it can react to specific codes and not only to the text.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.FamilyDetailResponse;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.FamilyDetailRequest;
import io.reactivex.Observable;

public interface FamilyDetailContract {

    interface Model extends BaseModel {


        Observable<ApiResult<FamilyDetailResponse>> queryFamilyDetail(FamilyDetailRequest request);
    }

    interface View2 extends BaseView {

        void showErrorWithCode(int errCode, String errMsg);

        void showFamilyDetail(FamilyDetailResponse data);

        void hideLoading();
    }

    interface Presenter extends BasePresenter {

    }
}
