/*
 * Declares the view, presenter and model roles for a service record screen. Only the view declares
 * methods, covering loading state and errors.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;

public interface ServiceRecordContract {

    interface ServiceRecordView extends BaseView {

        void showLoading();

        void hideLoading();

        void showError(String message);
    }

    interface ServiceRecordPresenter extends BasePresenter {
    }

    interface ServiceRecordModel extends BaseModel {
    }
}
