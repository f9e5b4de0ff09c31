/*
 * Model sets a blocked flag for a user id, and Presenter's updateSetting takes a key and a
 * boolean. View2 reports the outcome through setRefreshing(isSuccess), along with loading and
 * error callbacks.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.bean.ApiResult;
import io.reactivex.Observable;

public interface RefreshContract {

    interface Model extends BaseModel {


        Observable<ApiResult<Object>> setBlocked(String userId, boolean blocked);
    }

    interface View2 extends BaseView {

        void showLoading();

        void setRefreshing(boolean isSuccess);

        void hideLoading();

        void showError(String errMsg);
    }

    interface Presenter extends BasePresenter {


        void updateSetting(String key, boolean enabled);
    }
}
