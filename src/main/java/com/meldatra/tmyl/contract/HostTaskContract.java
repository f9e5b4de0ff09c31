package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;

/**
 * Roles of HostTask.
 */
public interface HostTaskContract {

    interface Presenter extends BasePresenter {
    }

    interface View extends BaseView {
    }
}
