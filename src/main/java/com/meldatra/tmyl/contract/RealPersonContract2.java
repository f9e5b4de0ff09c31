package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;

/**
 * Roles of RealPersonContract2.
 */
public interface RealPersonContract2 {

    interface Presenter extends BasePresenter {
    }

    interface View extends BaseView {
    }
}
