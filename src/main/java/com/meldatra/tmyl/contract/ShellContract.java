/*
 * Declares model, presenter and view roles that add nothing to the base MVP interfaces; the view
 * role is named View2.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;

/**
 * Roles of Shell.
 */
public interface ShellContract {

    interface Model extends BaseModel {
    }

    interface Presenter extends BasePresenter {
    }

    interface View2 extends BaseView {
    }
}
