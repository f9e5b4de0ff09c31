/*
 * Contract for the user level. Model.getUserLevel takes no request and emits a UserLevelVO, and
 * View2 shows it, an empty state or an error.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.vo.UserLevelVO;
import com.comm.lib.bean.ApiResult;
import io.reactivex.Observable;

/**
 * 用户等级
 */
public interface UserLevelContract {
    interface Model extends BaseModel {
        Observable<ApiResult<UserLevelVO>> getUserLevel();
    }

    interface View2 extends BaseView {
        void showUserLevel(UserLevelVO data);

        void showLevelEmpty();

        void onLevelError(String errMsg);
    }

    interface Presenter extends BasePresenter {
    }
}
