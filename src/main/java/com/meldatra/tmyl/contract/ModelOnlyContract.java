/*
 * Declares empty Model, Presenter and View types that add nothing to their base interfaces.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;

/**
 * Roles of ModelOnly.
 */
public interface ModelOnlyContract {

    interface Model extends BaseModel {
    }

    interface Presenter extends BasePresenter {
    }

    interface View extends BaseView {
    }
}
