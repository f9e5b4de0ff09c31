package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;

/**
 * Roles of GreetMessage.
 */
public interface GreetMessageContract {

    interface Presenter extends BasePresenter {
    }

    interface View extends BaseView {
    }
}
