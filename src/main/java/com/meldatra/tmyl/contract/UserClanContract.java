/*
 * Contract for a user's clan. Model.userClan takes a UserClanRequest and emits a UserClanResponse,
 * and View2 shows it, an empty state or an error message.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.UserClanResponse;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.UserClanRequest;
import io.reactivex.Observable;

/**
 * 用户家族
 */
public interface UserClanContract {
    interface Model extends BaseModel {
        Observable<ApiResult<UserClanResponse>> userClan(UserClanRequest request);
    }

    interface View2 extends BaseView {
        void showUserClan(UserClanResponse response);

        void showClanEmpty();

        void onClanError(String errMsg);
    }

    interface Presenter extends BasePresenter {
    }
}
