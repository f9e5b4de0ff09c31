package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.MyFansResponse;

/**
 * 我的粉丝
 */
public interface MyFansContract {
    interface Model extends BaseModel {
    }

    interface View2 extends BaseView {
        /**
         * The refresh flag comes with each response, not through a separate callback.
         */
        void showMyFans(MyFansResponse response, boolean isRefresh);

        void showFansEmpty();

        void onFansError(String errMsg);
    }

    interface Presenter extends BasePresenter {
    }
}
