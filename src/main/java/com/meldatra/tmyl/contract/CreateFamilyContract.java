/*
 * Submits a CreateFamilyRequest through Model and hands the CreateFamilyResponse or an error
 * message to View2; the Presenter declares no methods of its own.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.CreateFamilyResponse;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.CreateFamilyRequest;
import io.reactivex.Observable;

public interface CreateFamilyContract {

    interface Model extends BaseModel {


        Observable<ApiResult<CreateFamilyResponse>> createFamily(CreateFamilyRequest request);
    }

    interface View2 extends BaseView {

        void showCreateResult(CreateFamilyResponse data);

        void hideLoading();

        void showError(String errMsg);
    }

    interface Presenter extends BasePresenter {

    }
}
