/*
 * Contract whose View2 reports only an error message, while Model and Presenter add no methods.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;

public interface SimpleActionContract {
    interface Model extends BaseModel {
    }

    interface View2 extends BaseView {
        void onActionError(String errMsg);
    }

    interface Presenter extends BasePresenter {
    }
}
